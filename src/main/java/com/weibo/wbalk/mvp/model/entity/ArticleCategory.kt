/*
 * Moves an article category through a Parcel; writeToParcel and Creator must agree on the order
 * id, name, sort, selected, or each read lands in the wrong field.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Description    : 文章category
 */
data class ArticleCategory(
    var id: Int,
    var name: String,
    var sort: Int,
    var selected: Boolean
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(sort)
        // The Boolean is stored as an Int, 1 for true and 0 for false; createFromParcel turns any
        // nonzero value back into true.
        parcel.writeInt(if (selected) 1 else 0 )
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object{

         @JvmField final val CREATOR: Parcelable.Creator<ArticleCategory> = Creator()
    }
     class Creator: Parcelable.Creator<ArticleCategory>{
        override fun createFromParcel(`in`: Parcel): ArticleCategory {
            return ArticleCategory(
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt() != 0
            )
        }

        override fun newArray(p0: Int): Array<ArticleCategory?> {
            return arrayOfNulls(p0)
        }

    }
}
