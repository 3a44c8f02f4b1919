/*
 * Holds a delivery basket's site record (ID, name, keywords and the count of waybills that can be
 * assigned) as four strings, and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is what the platform uses to rebuild instances.
 */
package com.evsatro.transit.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc:配送篮外层数据
 */
public class Basket implements Parcelable {
    private String kep_id;//站点ID
    private String kep_name;//站点名称
    private String keywords;//站点关键字
    /**
     * Kept as a string rather than a number, so callers must parse it before doing arithmetic on
     * it.
     */
    private String order_total;//可分配的运单数量

    public String getKep_id() {
        return kep_id;
    }

    public void setKep_id(String kep_id) {
        this.kep_id = kep_id;
    }

    public String getKep_name() {
        return kep_name;
    }

    public void setKep_name(String kep_name) {
        this.kep_name = kep_name;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These four writes set the parcel order, and the Parcel constructor reads them back in
        // exactly this sequence, so adding or reordering a field means changing both places.
        dest.writeString(this.kep_id);
        dest.writeString(this.kep_name);
        dest.writeString(this.keywords);
        dest.writeString(this.order_total);
    }

    public Basket() {
    }

    /**
     * Protected so that instances are rebuilt through CREATOR rather than by callers directly.
     */
    protected Basket(Parcel in) {
        this.kep_id = in.readString();
        this.kep_name = in.readString();
        this.keywords = in.readString();
        this.order_total = in.readString();
    }

    public static final Parcelable.Creator<Basket> CREATOR = new Parcelable.Creator<Basket>() {
        @Override
        public Basket createFromParcel(Parcel source) {
            return new Basket(source);
        }

        @Override
        public Basket[] newArray(int size) {
            return new Basket[size];
        }
    };
}
