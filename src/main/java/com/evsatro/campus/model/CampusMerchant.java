/*
 * Holds one merchant's id, name, integer mark and order count, and lets it pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same four fields
 * in the same order, and CREATOR is the hook Android uses to rebuild instances from that data.
 */
package com.evsatro.campus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CampusMerchant implements Parcelable {
    private String merchant_id;
    private String merchant_name;
    private int mark;
    private String order_count;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order id, name, mark, count, and the Parcel constructor must read
     * them back in exactly this order, because a Parcel has no field names and a mismatch would
     * put values in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.merchant_id);
        dest.writeString(this.merchant_name);
        dest.writeInt(this.mark);
        dest.writeString(this.order_count);
    }

    public CampusMerchant() {
    }

    /**
     * Used only through CREATOR, and it reads the values in the order writeToParcel wrote them.
     */
    protected CampusMerchant(Parcel in) {
        this.merchant_id = in.readString();
        this.merchant_name = in.readString();
        this.mark = in.readInt();
        this.order_count = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and final.
     */
    public static final Parcelable.Creator<CampusMerchant> CREATOR = new Parcelable.Creator<CampusMerchant>() {
        @Override
        public CampusMerchant createFromParcel(Parcel source) {
            return new CampusMerchant(source);
        }

        @Override
        public CampusMerchant[] newArray(int size) {
            return new CampusMerchant[size];
        }
    };
}
