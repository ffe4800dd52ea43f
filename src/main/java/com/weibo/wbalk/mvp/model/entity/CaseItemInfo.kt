/*
 * Holds one case list entry, which a multi-type list adapter can show as a picture or video item
 * and which can be passed between Android components through a Parcel. writeToParcel writes the
 * scalar fields, the nested beans and the two lists in one fixed sequence. The CaseItemInfo
 * CREATOR reads them back in exactly that sequence and rebuilds the object through the primary
 * constructor. Each nested bean class writes its own fields and rebuilds itself from its own
 * CREATOR. Any field added, removed or reordered must change both sides together, or every later
 * read gets the wrong bytes.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Is at once a response body through BaseResponse, a Parcelable and a MultiItemEntity. The int
 * flags such as istop or praised are plain ints and are copied through the Parcel unchanged.
 */
data class CaseItemInfo(
        var itemType: Int?,//!< 条目类型.图片或者视频
        var id: String?,
        var name: String?,
        var activity_name: String?,
        var istop: Int,
        var isaward: Int,
        var isfocus: Int,
        var isnew: Int,
        var case_from: Int,
        var thumbnail: String?,
        var banner: String?,
        var start_time: String?,
        var end_time: String?,
        var action_time: String?,
        var update_time: String?,
        var company: CampanyBean?,
        var brand: BrandBean?,
        var praises: Int,
        var praised: Int,
        var favorites: Int,
        var favorited: Int,
        var downloaded: Int,
        var products: List<ProductsBean?>?,
        var file_count: Int,
        var video: VideoBean?,
        var industry: List<Industry?>?
) : BaseResponse<@JvmSuppressWildcards List<CaseItemInfo>>(), Parcelable, MultiItemEntity {
    /**
     * Builds an empty entry with itemType 1, which equals PIC, id "0", empty strings, zero
     * counters and null beans and lists.
     */
    constructor() : this(1,"0", "", "", 0, 0, 0, 0,0, "", "", "", "", "", "", null, null, 0, 0, 0, 0, 0, null,0, null, null)

    /**
     * Gives the adapter a non-null type: a null itemType is reported as 1, the same as PIC, so an
     * entry whose itemType was never set is shown as a picture item.
     */
    override fun getItemType(): Int {
        return if (itemType == null) 1 else itemType!!
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values and list elements are preceded by a 1/0 flag telling whether they are present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the flag first and the value only when present, so a null itemType takes one int
        // and a set one takes two; createFromParcel reads in the same way.
        if (itemType != null) {
            dest.writeInt(1)
            this.itemType?.let { dest.writeInt(it) }
        } else{
            dest.writeInt(0)
        }
        // Strings go through writeString, which keeps null, so these fields need no presence flag.
        dest.writeString(this.id)
        dest.writeString(this@CaseItemInfo.name)
        dest.writeString(this@CaseItemInfo.activity_name)
        dest.writeInt(this@CaseItemInfo.istop)
        dest.writeInt(this@CaseItemInfo.isaward)
        dest.writeInt(this@CaseItemInfo.isfocus)
        dest.writeInt(this@CaseItemInfo.isnew)
        dest.writeInt(this@CaseItemInfo.case_from)
        dest.writeString(this@CaseItemInfo.thumbnail)
        dest.writeString(this@CaseItemInfo.banner)
        dest.writeString(this@CaseItemInfo.start_time)
        dest.writeString(this@CaseItemInfo.end_time)
        dest.writeString(this@CaseItemInfo.action_time)
        dest.writeString(this@CaseItemInfo.update_time)

        // Each bean is written inline through its own writeToParcel, after a flag that tells the
        // reader whether to call that bean's CREATOR.
        if (company != null) {
            dest.writeInt(1)
            this.company?.writeToParcel(dest, 0)
        }
        else{
            dest.writeInt(0)
        }
        if (brand != null) {
            dest.writeInt(1)
            this.brand?.writeToParcel(dest, 0)
        }
        else{
            dest.writeInt(0)
        }
        // The five counters sit between brand and products, and the reader must take them at this
        // point.
        dest.writeInt(this@CaseItemInfo.praises)
        dest.writeInt(this@CaseItemInfo.praised)
        dest.writeInt(this@CaseItemInfo.favorites)
        dest.writeInt(this@CaseItemInfo.favorited)
        dest.writeInt(this@CaseItemInfo.downloaded)
        // For a list, the writer puts down a list flag, the size, then a flag for each element and
        // the element's fields. For example, products [p, null] is written as 1, 2, 1, p.id,
        // p.name, p.banner, 0.
        if (products != null) {
            dest.writeInt(1)
            // The size lets the reader know how many element flags to read, because element fields
            // have no end marker.
            dest.writeInt(products!!.size)
            for (productsBean in products!!) {
                if (productsBean != null) {
                    dest.writeInt(1)
                    productsBean!!.writeToParcel(dest, 0)
                }
                else
                {
                    dest.writeInt(0)
                }
            }
        }
        else{
            dest.writeInt(0)
        }
        // file_count comes after the whole products block, so its position depends on how many
        // product entries were written.
        dest.writeInt(this@CaseItemInfo.file_count)

        // video and then industry follow the same flag scheme as company and products, and they
        // are the last things written.
        if (video != null) {
            dest.writeInt(1)
            this.video?.writeToParcel(dest, 0)
        }
        else{
            dest.writeInt(0)
        }
        if (industry != null) {
            dest.writeInt(1)
            dest.writeInt(industry!!.size)
            for (data in industry!!) {
                if(data!=null) {
                    dest.writeInt(1)
                    data.writeToParcel(dest, 0)
                }
                else
                {
                    dest.writeInt(0)
                }
            }
        }
        else{
            dest.writeInt(0)
        }
    }

    /**
     * Parcels as an int id followed by a nullable name; CampanyBean has the same layout.
     */
    data class BrandBean(var id: Int, var name: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match the argument order in createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BrandBean> = object : Parcelable.Creator<BrandBean> {
                override fun createFromParcel(parcel: Parcel): BrandBean {
                    // Kotlin evaluates the arguments left to right, so readInt takes the id before
                    // readString takes the name.
                    return BrandBean(parcel.readInt(), parcel.readString())
                }

                override fun newArray(size: Int): Array<BrandBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same id-then-name layout as BrandBean, but the two types are read back through
     * different CREATORs.
     */
    data class CampanyBean(var id: Int, var name: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CampanyBean> = object : Parcelable.Creator<CampanyBean> {
                override fun createFromParcel(parcel: Parcel): CampanyBean {
                    return CampanyBean(parcel.readInt(), parcel.readString())
                }

                override fun newArray(size: Int): Array<CampanyBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Parcels as id, name and banner, in that order.
     */
    data class ProductsBean(var id: Int, var name: String?, var banner: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(banner)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductsBean> = object : Parcelable.Creator<ProductsBean> {
                override fun createFromParcel(parcel: Parcel): ProductsBean {
                    return ProductsBean(parcel.readInt(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<ProductsBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Writes its id and three strings, then outsideVideo through writeParcelable, which records
     * the object's class along with its data.
     */
    data class VideoBean(var id: Int, var size: String?, var url: String?, var video_token: String?, var outsideVideo: OutsideVideo?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(size)
            parcel.writeString(url)
            parcel.writeString(video_token)
            // Because writeParcelable stores the class, readParcelable in CREATOR needs a class
            // loader, and the VideoBean class loader is passed there.
            parcel.writeParcelable(outsideVideo, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VideoBean> = object : Parcelable.Creator<VideoBean> {
                // Arguments are read in the written order: id, size, url, video_token, then the
                // nested parcelable.
                override fun createFromParcel(parcel: Parcel): VideoBean {
                    return VideoBean(
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readParcelable(VideoBean::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<VideoBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Parcels as id, name and level; level is kept as a string, not a number.
     */
    data class Industry(var id: Int, var name: String?, var level: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(level)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Industry> = object : Parcelable.Creator<Industry> {
                override fun createFromParcel(parcel: Parcel): Industry {
                    return Industry(parcel.readInt(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Industry?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaseItemInfo> = object : Parcelable.Creator<CaseItemInfo> {
            override fun createFromParcel(parcel: Parcel): CaseItemInfo {
                // The flag is read in the condition before the value, so when the writer put 0
                // here nothing more is consumed and itemType becomes null.
                val itemType = if (parcel.readInt() != 0) parcel.readInt() else null
                val id = parcel.readString()
                val name = parcel.readString()
                val activity_name = parcel.readString()
                val istop = parcel.readInt()
                val isaward = parcel.readInt()
                val isfocus = parcel.readInt()
                val isnew = parcel.readInt()
                val case_from = parcel.readInt()
                val thumbnail = parcel.readString()
                val banner = parcel.readString()
                val start_time = parcel.readString()
                val end_time = parcel.readString()
                val action_time = parcel.readString()
                val update_time = parcel.readString()
                // Only a nonzero flag calls the bean CREATOR, so a missing company consumes one
                // int, and a present one consumes one int plus its id and name.
                val company = if (parcel.readInt() != 0) CampanyBean.CREATOR.createFromParcel(parcel) else null
                val brand = if (parcel.readInt() != 0) BrandBean.CREATOR.createFromParcel(parcel) else null
                val praises = parcel.readInt()
                val praised = parcel.readInt()
                val favorites = parcel.readInt()
                val favorited = parcel.readInt()
                val downloaded = parcel.readInt()
                // Tracing the example [p, null]: flag 1, count 2, element flag 1 builds a
                // ProductsBean, element flag 0 adds null, and the result is a two-item list that
                // keeps the null.
                val products: ArrayList<ProductsBean?>?
                if (parcel.readInt() != 0) {
                    // The count also sets the ArrayList's starting capacity, and the loop reads
                    // exactly that many element entries.
                    var count = parcel.readInt()
                    products = ArrayList(count)
                    while (count != 0) {
                        products.add(if (parcel.readInt() != 0) ProductsBean.CREATOR.createFromParcel(parcel) else null)
                        count--
                    }
                } else {
                    products = null
                }
                val file_count = parcel.readInt()
                // video is rebuilt through VideoBean.CREATOR, which also reads the nested
                // outsideVideo parcelable.
                val video = if (parcel.readInt() != 0) VideoBean.CREATOR.createFromParcel(parcel) else null
                val industry: ArrayList<Industry?>?
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    industry = ArrayList(count)
                    while (count != 0) {
                        industry.add(if (parcel.readInt() != 0) Industry.CREATOR.createFromParcel(parcel) else null)
                        count--
                    }
                } else {
                    industry = null
                }
                // Argument order must follow the primary constructor, because several neighbouring
                // parameters share a type and a swap would still compile.
                return CaseItemInfo(itemType, id, name, activity_name, istop, isaward, isfocus, isnew, case_from,
                        thumbnail, banner, start_time, end_time, action_time, update_time, company, brand, praises,
                        praised, favorites, favorited, downloaded, products, file_count, video, industry)
            }

            override fun newArray(size: Int): Array<CaseItemInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Item type values for the multi-type list: PIC (1) is also the fallback that getItemType
         * returns for a null itemType, and VIDEO is 2. Both are var, so they can be reassigned at
         * run time.
         */
        var PIC = 1
        var VIDEO = 2
    }
}
