/*
 * Bundles a week's Weekly header with its lists of cases, articles and two lists of creatives,
 * kjbt and blog, and parcels the whole set. writeToParcel writes each value behind a 1/0 presence
 * flag. The constructor reads the flags and values back in the same fixed order: weekly, case,
 * article, kjbt, blog.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeeklyDetail(
        var weekly: Weekly?,
        var case: List<CaseItemInfo?>?,
        var article: List<CaseArticle?>?,
        var kjbt: List<Creative?>?,
        var blog: List<Creative?>?
) : Parcelable {
    /**
     * Weekly is read through its Parcel constructor directly, so its six fields follow the flag
     * with no wrapper of their own. Each list is rebuilt by createTypedArrayList, which reads the
     * count and then a flag for each element, giving a null entry wherever 0 was written.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Weekly(parcel) else null,
            if (parcel.readInt() != 0) parcel.createTypedArrayList(CaseItemInfo.CREATOR) else null,
            if (parcel.readInt() != 0) parcel.createTypedArrayList(CaseArticle.CREATOR) else null,
            if (parcel.readInt() != 0) parcel.createTypedArrayList(Creative.CREATOR) else null,
            if (parcel.readInt() != 0) parcel.createTypedArrayList(Creative.CREATOR) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        weekly.apply {
            if (this != null) {
                parcel.writeInt(1)
                // Inside apply, this is the smart-cast Weekly, so its own fields are written
                // inline after the flag, which matches Weekly(parcel) in the constructor.
                writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        case.apply {
            if (this != null) {
                parcel.writeInt(1)
                // A case list [a, null] is written as 1, 2, then 1 with a's fields, then 0, and
                // the null entry comes back as a null element.
                parcel.writeInt(size)
                forEach {
                    if (it != null) {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }

            } else {
                parcel.writeInt(0)
            }

        }

        article.apply {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    if (it != null) {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }

            } else {
                parcel.writeInt(0)
            }

        }

        // kjbt and blog share the Creative type, so swapping their write or read order would not
        // fail but would silently exchange the two lists.
        kjbt.apply {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    if (it != null) {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }

            } else {
                parcel.writeInt(0)
            }

        }
        blog.apply {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    if (it != null) {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }

            } else {
                parcel.writeInt(0)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeeklyDetail> {
        override fun createFromParcel(parcel: Parcel): WeeklyDetail {
            return WeeklyDetail(parcel)
        }

        override fun newArray(size: Int): Array<WeeklyDetail?> {
            return arrayOfNulls(size)
        }
    }

}
