/*
 * Holds a three-level tree of video data that can travel through a Parcel: an OutsideVideo has a
 * list of ListEntry, each with a media_id and a list of DetailsEntry, and each DetailsEntry has
 * one URL with its size, quality label, description and expiry text. Each level writes its list
 * with writeList, which stores every element's class name and then calls that element's own
 * writeToParcel. Each reading constructor passes the element class's loader to readList so those
 * names can be resolved. A round trip walks the tree depth first, finishing each entry's details
 * before the next entry.
 */
package com.weibo.wbalk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OutsideVideo implements Parcelable {

    private List<ListEntry> list;

    public List<ListEntry> getList() {
        return list;
    }

    public void setList(List<ListEntry> list) {
        this.list = list;
    }

    /**
     * Static nested, so its CREATOR can build a ListEntry from a Parcel without an enclosing
     * OutsideVideo.
     */
    public static class ListEntry implements Parcelable {
        private String media_id;
        private List<DetailsEntry> details;

        public String getMedia_id() {
            return media_id;
        }

        public void setMedia_id(String media_id) {
            this.media_id = media_id;
        }

        public List<DetailsEntry> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsEntry> details) {
            this.details = details;
        }


        public ListEntry() {
        }

        public ListEntry(Parcel in) {
            media_id = in.readString();
            // The field is still null at this point in the constructor, so a new list is made;
            // readList appends into an existing list and does not create one.
            if (details == null) {
                details = new ArrayList<>();
            }
            // If details was null when written, writeList stored a negative count and readList
            // adds nothing, so a null list comes back as an empty one.
            in.readList(details, DetailsEntry.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(media_id);
            out.writeList(details);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListEntry> CREATOR = new Creator<ListEntry>() {
            @Override
            public ListEntry createFromParcel(Parcel source) {
                return new ListEntry(source);
            }

            @Override
            public ListEntry[] newArray(int size) {
                return new ListEntry[size];
            }
        };



        /**
         * Static nested, so it can be created and parceled on its own; its constructor reads the
         * five values in the order writeToParcel writes them: url, size, quality_label,
         * quality_desc, expires.
         */
        public static class DetailsEntry implements Parcelable {
            private String url;
            /**
             * Held as a long and moved with writeLong and readLong; no unit is fixed here.
             */
            private long size;
            private String quality_label;
            private String quality_desc;
            /**
             * Kept as a string; nothing here parses or compares it.
             */
            private String expires;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public long getSize() {
                return size;
            }

            public void setSize(long size) {
                this.size = size;
            }

            public String getQuality_label() {
                return quality_label;
            }

            public void setQuality_label(String quality_label) {
                this.quality_label = quality_label;
            }

            public String getExpires() {
                return expires;
            }

            public void setExpires(String expires) {
                this.expires = expires;
            }

            public String getQuality_desc() {
                return quality_desc;
            }

            public void setQuality_desc(String quality_desc) {
                this.quality_desc = quality_desc;
            }

            public DetailsEntry() {
            }

            public DetailsEntry(Parcel in) {
                url = in.readString();
                size = in.readLong();
                quality_label = in.readString();
                quality_desc = in.readString();
                expires = in.readString();
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                out.writeString(url);
                out.writeLong(size);
                out.writeString(quality_label);
                out.writeString(quality_desc);
                out.writeString(expires);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DetailsEntry> CREATOR = new Creator<DetailsEntry>() {
                @Override
                public DetailsEntry createFromParcel(Parcel source) {
                    return new DetailsEntry(source);
                }

                @Override
                public DetailsEntry[] newArray(int size) {
                    return new DetailsEntry[size];
                }
            };
        }
    }





    public OutsideVideo() {
    }

    public OutsideVideo(Parcel in) {
        // The top-level list is made before reading, so a rebuilt OutsideVideo always has a
        // non-null list, empty if the sender's list was null or empty.
        if (list == null) {
            list = new ArrayList<>();
        }
        in.readList(list, ListEntry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OutsideVideo> CREATOR = new Creator<OutsideVideo>() {
        @Override
        public OutsideVideo createFromParcel(Parcel source) {
            return new OutsideVideo(source);
        }

        @Override
        public OutsideVideo[] newArray(int size) {
            return new OutsideVideo[size];
        }
    };
}
