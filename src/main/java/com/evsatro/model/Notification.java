/*
 * Holds one notification message and implements Parcelable so it can be passed between Android
 * components. Six fields are strings and notice_type is an int. writeToParcel and the Parcel
 * constructor must keep the same field order and use matching write and read methods for each
 * type.
 */
package com.evsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通知消息
 */
public class Notification implements Parcelable {
    private String notice_id;
    /**
     * notice_type is the only int field; an instance that never had it set parcels and restores it
     * as 0.
     */
    private int notice_type;
    private String title;
    private String content;
    private String create_time;
    private String status;
    private String trade_no;

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notice_id);
        // notice_type is written second, with writeInt. The constructor must call readInt at that
        // same point; reading it as a string would misalign every field after it.
        dest.writeInt(this.notice_type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.create_time);
        dest.writeString(this.status);
        dest.writeString(this.trade_no);
    }

    public Notification() {
    }

    protected Notification(Parcel in) {
        // Reads in the written order: notice_id, notice_type, title, content, create_time, status,
        // trade_no.
        this.notice_id = in.readString();
        this.notice_type = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.create_time = in.readString();
        this.status = in.readString();
        this.trade_no = in.readString();
    }

    /**
     * Lets the framework rebuild a Notification, or an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
