/*
 * Holds the result of scanning one order: order number, trade number, reason text, success flag
 * and a code. It can be passed between components as a Parcelable; ScanOrderFragment reads a list
 * of these from its arguments. Instances are made through the Builder, through the public
 * no-argument constructor followed by setters, or rebuilt from a Parcel by CREATOR.
 */
package com.evsatro.center.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanResultOrder implements Parcelable {
    private String orderNum;
    private String tradeNo;
    private String reasonDesc;
    private boolean isSuc;
    private String code;

    /**
     * Reached only through Builder.build(). It copies each builder field through the matching
     * setter.
     */
    private ScanResultOrder(Builder builder) {
        setOrderNum(builder.orderNum);
        setTradeNo(builder.tradeNo);
        setReasonDesc(builder.reasonDesc);
        setSuc(builder.isSuc);
        setCode(builder.code);
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public boolean isSuc() {
        return isSuc;
    }

    public void setSuc(boolean suc) {
        isSuc = suc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in a fixed order: orderNum, tradeNo, reasonDesc, isSuc, code. The
        // Parcel constructor must read them back in the same order, or the values shift between
        // fields.
        dest.writeString(this.orderNum);
        dest.writeString(this.tradeNo);
        dest.writeString(this.reasonDesc);
        // Parcel is given no boolean here, so the flag is stored as a byte, 1 or 0. The reader
        // treats any nonzero byte as true.
        dest.writeByte(this.isSuc ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
    }

    /**
     * Leaves every string null and isSuc false until the setters are called.
     */
    public ScanResultOrder() {
    }

    /**
     * Rebuilds an instance by reading the values in the order writeToParcel wrote them.
     */
    protected ScanResultOrder(Parcel in) {
        this.orderNum = in.readString();
        this.tradeNo = in.readString();
        this.reasonDesc = in.readString();
        this.isSuc = in.readByte() != 0;
        this.code = in.readString();
    }

    /**
     * The Parcelable framework uses this field to rebuild single objects and arrays, as when a
     * parcelable list is read back from a Bundle.
     */
    public static final Parcelable.Creator<ScanResultOrder> CREATOR = new Parcelable.Creator<ScanResultOrder>() {
        @Override
        public ScanResultOrder createFromParcel(Parcel source) {
            return new ScanResultOrder(source);
        }

        @Override
        public ScanResultOrder[] newArray(int size) {
            return new ScanResultOrder[size];
        }
    };

    /**
     * Collects the values through chained setters. build() can be called more than once; each call
     * makes a new instance from the current values.
     */
    public static final class Builder {
        private String orderNum;
        private String tradeNo;
        private String reasonDesc;
        private boolean isSuc;
        private String code;

        public Builder() {
        }

        public Builder setOrderNum(String orderNum) {
            this.orderNum = orderNum;
            return this;
        }

        public Builder setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
            return this;
        }

        public Builder setReasonDesc(String reasonDesc) {
            this.reasonDesc = reasonDesc;
            return this;
        }

        public Builder setIsSuc(boolean isSuc) {
            this.isSuc = isSuc;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public ScanResultOrder build() {
            return new ScanResultOrder(this);
        }
    }
}
