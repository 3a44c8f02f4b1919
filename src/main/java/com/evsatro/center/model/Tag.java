/*
 * Holds one order label as an id and a name. It implements both Parcelable and Serializable, so it
 * can travel inside a Parcel and also inside a Serializable holder such as CenterOrder's tags
 * list.
 */
package com.evsatro.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 订单标签
 */
public class Tag implements Parcelable, Serializable {
    private String tag_id;
    private String tag_name;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_id);
        dest.writeString(this.tag_name);
    }

    public Tag() {
    }

    protected Tag(Parcel in) {
        // Must read tag_id and then tag_name, mirroring the write order in writeToParcel.
        this.tag_id = in.readString();
        this.tag_name = in.readString();
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
