/*
 * Describes one reference image of a case, which moves between screens as a Parcelable. The object
 * is rebuilt from a Parcel through CREATOR, and its two nested Parcelables, ImageBean and
 * ProductBean, are written inside its own parcel. Setters exist only for the praise and favorite
 * values, so these are the only fields a screen can update in place.
 */
package com.weibo.wbalk.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 案例参考 (a reference image of a case). Passed to the photo album as a Parcelable list; the
 * Parcel constructor reads fields in the order writeToParcel writes them.
 */
public class CaseReference implements Parcelable {

    /**
     * Field order here does not matter; what matters is that the parcel constructor and
     * writeToParcel keep the same sequence.
     */
    private int id;
    private String clientName;
    private String startTime;
    private String endTime;
    private int praises;
    /**
     * praised, praises and favorited are the only fields with setters, so a screen can change them
     * on the object it already holds.
     */
    private int praised;
    private int favorited;
    private ImageBean image;
    private ProductBean product;

    /**
     * The only constructor reads a Parcel, so outside of CREATOR there is no public way to create
     * one in code.
     */
    protected CaseReference(Parcel in) {
        id = in.readInt();
        clientName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        praises = in.readInt();
        praised = in.readInt();
        favorited = in.readInt();
        // Each nested object is read with its own class's loader, so the Parcel can find
        // ImageBean's and ProductBean's CREATOR; a null written by writeParcelable comes back as
        // null.
        image = in.readParcelable(ImageBean.class.getClassLoader());
        product = in.readParcelable(ProductBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(clientName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(praises);
        dest.writeInt(praised);
        dest.writeInt(favorited);
        // The nested objects are written last and in this order, image then product, and the
        // constructor reads them back in that same order.
        dest.writeParcelable(image, flags);
        dest.writeParcelable(product, flags);
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this exact field name to rebuild CaseReference objects and arrays of them
     * from a Parcel.
     */
    public static final Creator<CaseReference> CREATOR = new Creator<CaseReference>() {
        @Override
        public CaseReference createFromParcel(Parcel in) {
            return new CaseReference(in);
        }

        @Override
        public CaseReference[] newArray(int size) {
            return new CaseReference[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getClientName() {
        return clientName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    public ImageBean getImage() {
        return image;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * The image in two sizes: small for lists, big for the album.
     */
    public static class ImageBean implements Parcelable {
        private String small;
        private String big;

        /**
         * The two strings are read as small then big, matching writeToParcel; swapping either side
         * would swap the two URLs.
         */
        protected ImageBean(Parcel in) {
            small = in.readString();
            big = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(small);
            dest.writeString(big);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the Parcel rebuild the nested image when the outer constructor calls
         * readParcelable.
         */
        public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel in) {
                return new ImageBean(in);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };

        public String getSmall() {
            return small;
        }

        public String getBig() {
            return big;
        }
    }

    /**
     * The product the reference belongs to.
     */
    public static class ProductBean implements Parcelable {
        private String name;

        /**
         * A single string, so the order in the parcel cannot go wrong here; a new field must be
         * added to both methods.
         */
        protected ProductBean(Parcel in) {
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel in) {
                return new ProductBean(in);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };

        public String getName() {
            return name;
        }
    }
}
