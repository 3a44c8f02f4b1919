/*
 * Holds a merchant that waybills can be transferred to, together with a mark, a pinyin first
 * letter and a count of transferable waybills, and can be passed between Android components as a
 * Parcelable. Its natural order compares merchants by first letter, so after sorting a list,
 * merchants that share a letter sit next to each other.
 */
package com.evsatro.transit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransMerchant implements Comparable<TransMerchant>, Parcelable {

    private String merchant_id;
    private String merchant_name;
    private int mark;
    /**
     * Starts empty rather than null so that compareTo works for merchants whose letter was never
     * set; an empty letter sorts before any non-empty one.
     */
    private String firstLetter="";//拼音首字母
    private String order_count;//可转运单数量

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

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }



    @Override
    public int compareTo(TransMerchant transMerchant) {
        // Plain String comparison, so it is case-sensitive and uppercase sorts before lowercase,
        // for example "A" before "a"; a null letter set through setFirstLetter on either side
        // throws NullPointerException.
        return this.getFirstLetter().compareTo(transMerchant.getFirstLetter());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order here (id, name, mark, letter, count) must match the reads in the Parcel
        // constructor field for field, or values land in the wrong fields.
        dest.writeString(this.merchant_id);
        dest.writeString(this.merchant_name);
        dest.writeInt(this.mark);
        dest.writeString(this.firstLetter);
        dest.writeString(this.order_count);
    }

    public TransMerchant() {
    }

    protected TransMerchant(Parcel in) {
        this.merchant_id = in.readString();
        this.merchant_name = in.readString();
        this.mark = in.readInt();
        this.firstLetter = in.readString();
        this.order_count = in.readString();
    }

    public static final Parcelable.Creator<TransMerchant> CREATOR = new Parcelable.Creator<TransMerchant>() {
        @Override
        public TransMerchant createFromParcel(Parcel source) {
            return new TransMerchant(source);
        }

        @Override
        public TransMerchant[] newArray(int size) {
            return new TransMerchant[size];
        }
    };

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }
}
