/*
 * Carries a department, its positions and a selection flag through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order. The nested Position type is written inline by the parent and decoded again
 * through Position.CREATOR. Any field that is added, removed or reordered must be changed on both
 * sides, or every later read in the parcel shifts.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class UserDepartmentPosition(
        var department_id: Int,
        var department_name: String?,
        var position_list: List<Position?>?,
        var selected: Boolean
) : Parcelable {

    /**
     * Writes the department id, then the name, then the list block, then the selected flag;
     * createFromParcel consumes exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(department_id)
            writeString(department_name)
            // List layout: 0 for null, otherwise 1, size, then a presence flag before each item
            val list = position_list
            if (list != null) {
                writeInt(1)
                writeInt(list.size)
                for (position in list) {
                    if (position != null) {
                        writeInt(1)
                        // Each Position's fields go straight into this parcel with no wrapper, so
                        // the reader must call Position.CREATOR directly rather than
                        // readParcelable.
                        position.writeToParcel(this, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
            // The boolean travels as an int, and the reader treats any nonzero value as true.
            writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserDepartmentPosition> {
        override fun createFromParcel(parcel: Parcel): UserDepartmentPosition {
            val departmentId = parcel.readInt()
            val departmentName = parcel.readString()
            var list: ArrayList<Position?>? = null
            // A zero flag leaves the list null, so a null position_list round-trips as null. An
            // empty list writes 1 and then size 0, and comes back as an empty ArrayList.
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                list = ArrayList(size)
                // The loop counts down from size. For example, size 3 with presence flags 1, 0, 1
                // rebuilds as [Position, null, Position].
                while (size != 0) {
                    list.add(if (parcel.readInt() != 0) Position.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
            }
            val selected = parcel.readInt() != 0
            return UserDepartmentPosition(departmentId, departmentName, list, selected)
        }

        override fun newArray(size: Int): Array<UserDepartmentPosition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDepartmentPosition> = Creator()
    }

    /**
     * Its department_id is stored and parcelled separately from the parent's, so nothing keeps the
     * two values equal.
     */
    data class Position(
            var position_id: Int,
            var department_id: Int,
            var position_name: String?,
            var selected: Boolean
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(position_id)
                writeInt(department_id)
                writeString(position_name)
                writeInt(if (selected) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Position> {
            override fun createFromParcel(parcel: Parcel): Position {
                // Kotlin evaluates arguments left to right, so these reads follow the write order.
                // Swapping position_id and department_id in the constructor would silently
                // exchange the two ints.
                return Position(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Position?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Position> = Creator()
        }
    }

}
