/*
 * Holds one course's details, including ids, title, prices, pack data, text fields, counters and
 * per-user int flags, and moves them between Android components as a Parcelable. writeToParcel
 * writes the 25 fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in exactly that order. Apart from that pair, the class is plain getters and
 * setters with no derived values.
 */
package com.weibo.wbalk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDetail implements Parcelable {

    /**
     * There are 17 int fields and 8 string fields. Prices, counts and the flags isConsume, isStudy
     * and isLastStudy are all ints, and no code here restricts the flags to 0 or 1.
     */
    private int id;
    private int tid;
    private String title;
    private String profile;
    /**
     * Prices are whole ints with no fraction part. price_origin, price_pack and price_pack_origin
     * are kept apart, and nothing here compares or computes them.
     */
    private int price;
    private int price_origin;
    private int only_pack;
    private int pack_id;
    private int price_pack;
    private int price_pack_origin;
    private String banner;
    /**
     * timetables and character are kept as raw strings; nothing here parses them.
     */
    private String timetables;
    private String character;
    private int gold;
    private int recommend;
    private int sort;
    private String name;
    private String photo;
    private String introduce;
    private int study_count;
    private int consume_count;
    private int isConsume;
    private int isStudy;
    private int isLastStudy;
    private int lesson_count;

    /**
     * Reads values in the same order writeToParcel wrote them. A Parcel carries no field names, so
     * each read takes the next value in sequence. If a field were added to one method only, every
     * later read would fall out of step, with each field taking its neighbour's value.
     */
    protected CourseDetail(Parcel in) {
        id = in.readInt();
        tid = in.readInt();
        // readString returns null where writeString was given null, so unset string fields stay
        // null across the trip.
        title = in.readString();
        profile = in.readString();
        price = in.readInt();
        price_origin = in.readInt();
        only_pack = in.readInt();
        pack_id = in.readInt();
        price_pack = in.readInt();
        price_pack_origin = in.readInt();
        banner = in.readString();
        timetables = in.readString();
        character = in.readString();
        gold = in.readInt();
        recommend = in.readInt();
        sort = in.readInt();
        name = in.readString();
        photo = in.readString();
        introduce = in.readString();
        study_count = in.readInt();
        consume_count = in.readInt();
        isConsume = in.readInt();
        isStudy = in.readInt();
        isLastStudy = in.readInt();
        lesson_count = in.readInt();
    }

    /**
     * Must mirror the constructor, with the same 25 fields, the same types and the same order. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(tid);
        out.writeString(title);
        out.writeString(profile);
        out.writeInt(price);
        out.writeInt(price_origin);
        out.writeInt(only_pack);
        out.writeInt(pack_id);
        out.writeInt(price_pack);
        out.writeInt(price_pack_origin);
        out.writeString(banner);
        out.writeString(timetables);
        out.writeString(character);
        out.writeInt(gold);
        out.writeInt(recommend);
        out.writeInt(sort);
        out.writeString(name);
        out.writeString(photo);
        out.writeString(introduce);
        out.writeInt(study_count);
        out.writeInt(consume_count);
        out.writeInt(isConsume);
        out.writeInt(isStudy);
        out.writeInt(isLastStudy);
        out.writeInt(lesson_count);
    }

    /**
     * Returns 0 because the parcel holds only ints and strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field named CREATOR to rebuild a CourseDetail from a parcel. It
     * does so by calling the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CourseDetail> CREATOR
            = new Parcelable.Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel in) {
            return new CourseDetail(in);
        }

        @Override
        public CourseDetail[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new CourseDetail[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(int price_origin) {
        this.price_origin = price_origin;
    }

    public int getPack_id() {
        return pack_id;
    }

    public void setPack_id(int pack_id) {
        this.pack_id = pack_id;
    }

    public int getPrice_pack() {
        return price_pack;
    }

    public void setPrice_pack(int price_pack) {
        this.price_pack = price_pack;
    }

    public int getPrice_pack_origin() {
        return price_pack_origin;
    }

    public void setPrice_pack_origin(int price_pack_origin) {
        this.price_pack_origin = price_pack_origin;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTimetables() {
        return timetables;
    }

    public void setTimetables(String timetables) {
        this.timetables = timetables;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getStudy_count() {
        return study_count;
    }

    public void setStudy_count(int study_count) {
        this.study_count = study_count;
    }

    public int getConsume_count() {
        return consume_count;
    }

    public void setConsume_count(int consume_count) {
        this.consume_count = consume_count;
    }

    public int getIsConsume() {
        return isConsume;
    }

    public void setIsConsume(int isConsume) {
        this.isConsume = isConsume;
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

    public int getLesson_count() {
        return lesson_count;
    }

    public void setLesson_count(int lesson_count) {
        this.lesson_count = lesson_count;
    }

    /**
     * only_pack's accessors sit apart from the other price and pack accessors, but the field is
     * parceled between price_origin and pack_id like any other.
     */
    public int getOnly_pack() {
        return only_pack;
    }

    public void setOnly_pack(int only_pack) {
        this.only_pack = only_pack;
    }
}
