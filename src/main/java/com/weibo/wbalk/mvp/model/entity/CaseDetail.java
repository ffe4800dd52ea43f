/*
 * Holds one case's detail as read from the server, exposed through getters only, so its values
 * come from whatever fills the private fields. downloaded is the one top-level field with a
 * setter, so it is the only part of the case the client can change after the object is built. The
 * nested File type is the one piece that travels between screens, as a Parcelable. Tag and Award
 * carry plain strings and have no setters.
 */
package com.weibo.wbalk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 案例详情. files and articles are both shown in the banner (articles first).
 */
public class CaseDetail {

    private int id;
    private String activityName;
    private String thumbNail;
    private String banner;
    private String body;
    private String startTime;
    private String brightPoint;
    private String contractNums;
    /**
     * Both flags are ints rather than booleans, so callers compare them against a number instead
     * of testing them directly.
     */
    private int isAward;
    private int isNew;
    private int praised;
    private int praises;
    private int favorited;
    /**
     * Only this field has a setter (setDownloaded below).
     */
    private int downloaded;
    /**
     * brand and company reuse types nested in CaseItemInfo, so changing those types changes what
     * this detail parses into.
     */
    private CaseItemInfo.BrandBean brand;
    private CaseItemInfo.CampanyBean company;
    /**
     * Each list getter below returns this field itself, not a copy, so a caller that edits the
     * returned list edits this case.
     */
    private List<Industry> industry;
    private List<CaseItemInfo.ProductsBean> products;
    private List<Tag> tags;
    private List<Award> awards;
    /**
     * Inside this class, File names the nested CaseDetail.File, not the package-level File type or
     * java.io.File.
     */
    private List<File> files;
    private List<CaseFileArticle> articles;

    public int getId() {
        return id;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getBanner() {
        return banner;
    }

    public String getBody() {
        return body;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getBrightPoint() {
        return brightPoint;
    }

    public String getContractNums() {
        return contractNums;
    }

    public int getIsAward() {
        return isAward;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getPraised() {
        return praised;
    }

    public int getPraises() {
        return praises;
    }

    public int getFavorited() {
        return favorited;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public CaseItemInfo.BrandBean getBrand() {
        return brand;
    }

    public CaseItemInfo.CampanyBean getCompany() {
        return company;
    }

    public List<Industry> getIndustry() {
        return industry;
    }

    public List<CaseItemInfo.ProductsBean> getProducts() {
        return products;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public List<Award> getAwards() {
        return awards;
    }

    public List<File> getFiles() {
        return files;
    }

    public List<CaseFileArticle> getArticles() {
        return articles;
    }

    public static class Tag {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Award {
        private String name;
        private String picture;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }
    }

    /**
     * A file of a case (img, video, pdf, ppt ...). preview holds page images of documents, count
     * the full page count. selected, status and videoCurrentPosition are client state.
     * Parcelable: the Parcel constructor reads fields in the order writeToParcel writes them.
     */
    public static class File implements Parcelable {
        private int id;
        private String name;
        private String postfix;
        private String url;
        private String size;
        /**
         * The byte count is kept as a long next to the display string size, so it is the value to
         * use for any arithmetic.
         */
        private long orig_size;
        private int authority;
        private List<String> preview;
        private int count;
        private String video_token;
        /**
         * Written and read as a nested Parcelable, so OutsideVideo must implement Parcelable for
         * parceling to work.
         */
        private OutsideVideo outsideVideo;
        private String downloadUrl;
        /**
         * These three are also written to the parcel, so a selection, status or playback position
         * set on one screen survives being handed to another.
         */
        private boolean selected;
        private int status;
        private long videoCurrentPosition;

        /**
         * The only public constructor; the Parcel constructor is protected, so code outside the
         * package builds a File this way and fills it through the setters.
         */
        public File() {
        }

        /**
         * Adding a field means adding it at the same position in both methods; if the positions
         * differ, every later read takes another field's bytes.
         */
        protected File(Parcel in) {
            id = in.readInt();
            name = in.readString();
            postfix = in.readString();
            url = in.readString();
            size = in.readString();
            orig_size = in.readLong();
            authority = in.readInt();
            // If writeStringList wrote a null list, this returns null rather than an empty list.
            preview = in.createStringArrayList();
            count = in.readInt();
            video_token = in.readString();
            // The class loader from OutsideVideo lets the Parcel find that type's CREATOR when it
            // rebuilds the object.
            outsideVideo = in.readParcelable(OutsideVideo.class.getClassLoader());
            downloadUrl = in.readString();
            // Read back as non-zero, so the 1 written for true gives true and the 0 for false
            // gives false.
            selected = in.readInt() != 0;
            status = in.readInt();
            videoCurrentPosition = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(postfix);
            dest.writeString(url);
            dest.writeString(size);
            dest.writeLong(orig_size);
            dest.writeInt(authority);
            dest.writeStringList(preview);
            dest.writeInt(count);
            dest.writeString(video_token);
            // A null outsideVideo is written as a null marker and read back as null.
            dest.writeParcelable(outsideVideo, flags);
            dest.writeString(downloadUrl);
            dest.writeInt(selected ? 1 : 0);
            dest.writeInt(status);
            dest.writeLong(videoCurrentPosition);
        }

        @Override
        public int describeContents() {
            // 0 states that the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Android finds this by its exact name CREATOR to rebuild File objects and arrays of them
         * from a Parcel.
         */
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPostfix() {
            return postfix;
        }

        public String getUrl() {
            return url;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public long getOrig_size() {
            return orig_size;
        }

        public int getAuthority() {
            return authority;
        }

        public List<String> getPreview() {
            return preview;
        }

        public int getCount() {
            return count;
        }

        public String getVideo_token() {
            return video_token;
        }

        public OutsideVideo getOutsideVideo() {
            return outsideVideo;
        }

        public void setOutsideVideo(OutsideVideo outsideVideo) {
            this.outsideVideo = outsideVideo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getVideoCurrentPosition() {
            return videoCurrentPosition;
        }

        public void setVideoCurrentPosition(long videoCurrentPosition) {
            this.videoCurrentPosition = videoCurrentPosition;
        }
    }
}
