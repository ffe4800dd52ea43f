package com.weibo.wbalk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录结果: handed to the login page (from = the page that asked, type = what it was about) and
 * posted back with state set once the login is done.
 */
public class LoginEvent implements Parcelable {

    private String from;
    private String type;
    private boolean state;

    public LoginEvent() {
    }

    public LoginEvent(String from) {
        this.from = from;
    }

    public LoginEvent(String from, String type) {
        this.from = from;
        this.type = type;
    }

    /**
     * Reads in the order writeToParcel writes: from, type, state.
     */
    private LoginEvent(Parcel in) {
        from = in.readString();
        type = in.readString();
        state = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(type);
        dest.writeInt(state ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFrom() {
        return from;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public static final Creator<LoginEvent> CREATOR = new Creator<LoginEvent>() {
        @Override
        public LoginEvent createFromParcel(Parcel source) {
            return new LoginEvent(source);
        }

        @Override
        public LoginEvent[] newArray(int size) {
            return new LoginEvent[size];
        }
    };
}
