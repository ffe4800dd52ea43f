/*
 * Holds up to three sizes of one picture and passes them through an Android Parcel. writeToParcel
 * writes the thumbnail, bmiddle and large slots in that order, each as a presence flag followed by
 * the nested PicItem's strings when one is present. CREATOR.createFromParcel reads the same
 * sequence back by position, so the two methods must change together.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CreativePic(
        var thumbnail: PicItem?,
        var bmiddle: PicItem?,
        var large: PicItem?
                             ) : Parcelable{

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each picture is preceded by a presence flag: 1 when written, 0 when null
        if (thumbnail != null) {
            dest.writeInt(1)
            thumbnail!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (bmiddle != null) {
            dest.writeInt(1)
            bmiddle!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (large != null) {
            dest.writeInt(1)
            large!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreativePic> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each flag is read just before
         * its own PicItem. For example, only bmiddle set is written as 0, 1, five strings, 0 and
         * read back as null, item, null. Any nonzero flag counts as present.
         */
        override fun createFromParcel(source: Parcel): CreativePic = CreativePic(
                if(source.readInt()!=0)PicItem.CREATOR.createFromParcel(source) else null,
                if(source.readInt()!=0)PicItem.CREATOR.createFromParcel(source) else null,
                if(source.readInt()!=0)PicItem.CREATOR.createFromParcel(source) else null
                                      )
        override fun newArray(size: Int): Array<CreativePic?> = arrayOfNulls(size)
    }

    /**
     * One picture variant whose five properties, width and height included, are kept as nullable
     * strings without parsing.
     */
    data class PicItem(
            var id: String?,
            var name: String?,
            var url: String?,
            var width: String?,
            var height: String?
                      ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Null strings are written too, because Parcel records null itself and readString returns
         * it, so PicItem needs no presence flags of its own.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(url)
            dest.writeString(width)
            dest.writeString(height)
        }

        companion object CREATOR : Parcelable.Creator<PicItem> {
            /**
             * Reads in writeToParcel's order; swapping two reads would put, say, the url into
             * name.
             */
            override fun createFromParcel(source: Parcel): PicItem = PicItem(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                                          )
            override fun newArray(size: Int): Array<PicItem?> = arrayOfNulls(size)
        }
    }
}
