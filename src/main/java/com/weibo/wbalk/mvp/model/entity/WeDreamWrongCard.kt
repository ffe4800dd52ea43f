/*
 * Holds two lists of wrong-question cards, all and today, where each card pairs a question order
 * with an id, and parcels them for passing between Android components. writeToParcel writes each
 * list by hand in the layout that Parcel.createTypedArrayList reads back in the constructor. Both
 * sides must therefore keep the same order: all first, then today.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * [
 *          {
            "question_order": 10,
            "id": 6
            },
 *]
 * error
 */
data class WeDreamWrongCard(
        var all: List<Card>?,
        var today: List<Card>?
) : Parcelable {
    /**
     * Each list comes after a presence flag, and a 0 flag restores that list as null rather than
     * as an empty list.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.createTypedArrayList(Card) else null,
            if (parcel.readInt() != 0) parcel.createTypedArrayList(Card) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A list of two cards is written as 1, 2, then for each card a 1 followed by its
        // question_order and id, which is the count-then-flag-per-element layout
        // createTypedArrayList reads.
        all.apply {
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

        today.apply {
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


    data class Card(
            var question_order: Int,
            var id: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt()
        )

        /**
         * The field order here must match the Card constructor: question_order first, then id.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(question_order)
            parcel.writeInt(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(parcel)
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WeDreamWrongCard> {
        override fun createFromParcel(parcel: Parcel): WeDreamWrongCard {
            return WeDreamWrongCard(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamWrongCard?> {
            return arrayOfNulls(size)
        }
    }
}
