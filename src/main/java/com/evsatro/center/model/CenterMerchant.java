/*
 * Carries one merchant record as six nullable strings with plain getters and setters, and
 * implements Parcelable so it can be passed between Android components. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.evsatro.center.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 中转站商户
 */
public class CenterMerchant implements Parcelable {
    private String merchant_id;
    private String merchant_name;
    private String address;
    private String tel;
    private String tag;
    private String count;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is merchant_id, merchant_name, address, tel, tag, count. The Parcel
        // constructor depends on this exact sequence, so adding or moving a field means changing
        // both places.
        dest.writeString(this.merchant_id);
        dest.writeString(this.merchant_name);
        dest.writeString(this.address);
        dest.writeString(this.tel);
        dest.writeString(this.tag);
        dest.writeString(this.count);
    }

    public CenterMerchant() {
    }

    protected CenterMerchant(Parcel in) {
        // Reads the fields in the order writeToParcel wrote them. Because every field is a string,
        // a mismatch would not fail; it would quietly shift values into the wrong fields.
        this.merchant_id = in.readString();
        this.merchant_name = in.readString();
        this.address = in.readString();
        this.tel = in.readString();
        this.tag = in.readString();
        this.count = in.readString();
    }

    /**
     * The framework uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CenterMerchant> CREATOR = new Parcelable.Creator<CenterMerchant>() {
        @Override
        public CenterMerchant createFromParcel(Parcel source) {
            return new CenterMerchant(source);
        }

        @Override
        public CenterMerchant[] newArray(int size) {
            return new CenterMerchant[size];
        }
    };
}
