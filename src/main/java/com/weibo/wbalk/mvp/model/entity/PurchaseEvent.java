/*
 * Carries the outcome of a purchase between screens as a Parcelable: the screen it came from, the
 * kind of content and whether it was bought. The Parcel constructor reads from, type and state in
 * the same order writeToParcel writes them. None of the public constructors sets state, so it
 * stays false until setState is called.
 */
package com.weibo.wbalk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购买consume_2完成作品/热点跳转界面
 */
public class PurchaseEvent implements Parcelable {

    /**
     * 来自于哪个界面
     */
    private String from;

    /**
     * 内容 hotspot: 热点 case 作品
     * works 课程
     * live 直播
     */
    private String type;

    /**
     * 是否已经购买
     */
    private boolean state;

    public PurchaseEvent() {

    }

    public PurchaseEvent(String from) {
        this.from = from;
    }

    public PurchaseEvent(String from, String type) {
        this.from = from;
        this.type = type;
    }

    /**
     * Private, so only CREATOR builds instances from a Parcel; state was written as a one-element
     * boolean array and is read back the same way.
     */
    private PurchaseEvent(Parcel in) {
        from = in.readString();
        type = in.readString();
        boolean[] temp = new boolean[1];
        in.readBooleanArray(temp);
        state = temp[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(type);
        dest.writeBooleanArray(new boolean[]{state});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public static final Creator<PurchaseEvent> CREATOR = new Creator<PurchaseEvent>() {
        @Override
        public PurchaseEvent createFromParcel(Parcel source) {
            return new PurchaseEvent(source);
        }

        @Override
        public PurchaseEvent[] newArray(int size) {
            return new PurchaseEvent[0];
        }
    };
}
