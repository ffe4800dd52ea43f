/*
 * Holds one lesson of a course and carries it between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them: id, cid, title,
 * picture, fid, audition, sort, the three study and consume flags, isPlaying, then the nested
 * file. Adding or moving a field means changing both methods in the same way, or every later value
 * is read from the wrong position. CREATOR rebuilds instances through that constructor.
 */
package com.weibo.wbalk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Lesson implements Parcelable {

    /**
     * id : 2
     * cid : 1
     * title : 长视频,连续内容课首课
     * fid : 4
     * audition : 1
     * sort : 1
     * is_study : 0
     * is_last_study : 1
     * is_consume : 0
     */

    private int id;
    private int cid;
    private String title;
    private String picture;
    private int fid;
    private int audition;
    private int sort;
    /**
     * isStudy, isLastStudy and isConsume are ints that the sample fills with 0 or 1; nothing here
     * limits them to those values.
     */
    private int isStudy;
    private int isLastStudy;
    private int isConsume;
    /**
     * Not in the sample data; starts false and changes only through setPlaying, yet it is still
     * written to and read from the Parcel.
     */
    private boolean isPlaying = false;

    /**
     * Nested Parcelable that may be null: writeParcelable writes a null marker that readParcelable
     * turns back into null.
     */
    private File file;

    public Lesson() {
    }

    public Lesson(Parcel in) {
        id = in.readInt();
        cid = in.readInt();
        title = in.readString();
        picture = in.readString();
        fid = in.readInt();
        audition = in.readInt();
        sort = in.readInt();
        isStudy = in.readInt();
        isLastStudy = in.readInt();
        isConsume = in.readInt();
        // The flag was written as a one-element boolean array, so it is read into a one-element
        // array and its single entry taken.
        boolean[] tempBooleanArray = new boolean[1];
        in.readBooleanArray(tempBooleanArray);
        isPlaying = tempBooleanArray[0];

        // The class loader of File is passed so the Parcel can resolve the class name stored
        // before the nested object.
        file = in.readParcelable(File.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(cid);
        out.writeString(title);
        out.writeString(picture);
        out.writeInt(fid);
        out.writeInt(audition);
        out.writeInt(sort);
        out.writeInt(isStudy);
        out.writeInt(isLastStudy);
        out.writeInt(isConsume);
        out.writeBooleanArray(new boolean[]{isPlaying});


        // Written with flags 0 whatever flags this method received.
        out.writeParcelable(file, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel source) {
            return new Lesson(source);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getAudition() {
        return audition;
    }

    public void setAudition(int audition) {
        this.audition = audition;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsStudy() {
        return isStudy;
    }

    public void setIsStudy(int isStudy) {
        this.isStudy = isStudy;
    }

    public int getIsLastStudy() {
        return isLastStudy;
    }

    public void setIsLastStudy(int isLastStudy) {
        this.isLastStudy = isLastStudy;
    }

    public int getIsConsume() {
        return isConsume;
    }

    public void setIsConsume(int isConsume) {
        this.isConsume = isConsume;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
