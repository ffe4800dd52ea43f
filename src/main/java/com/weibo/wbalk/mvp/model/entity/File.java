/*
 * Media file of a lesson, which LessonDetail refers to by this type. It can be passed between
 * screens as a Parcelable, written and read in the order postfix then duration.
 */
package com.weibo.wbalk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The media file of a lesson: postfix names its kind (audio when set), duration is in seconds.
 */
public class File implements Parcelable {

    private String postfix;
    /**
     * An int, so it holds whole seconds only.
     */
    private int duration;

    /**
     * Protected and the only constructor, so instances come from parsing or CREATOR; reads must
     * stay in the order writeToParcel writes.
     */
    protected File(Parcel in) {
        postfix = in.readString();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postfix);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<File> CREATOR = new Creator<File>() {
        @Override
        public File createFromParcel(Parcel in) {
            return new File(in);
        }

        @Override
        public File[] newArray(int size) {
            return new File[size];
        }
    };

    public String getPostfix() {
        return postfix;
    }

    public int getDuration() {
        return duration;
    }
}
