/*
 * Holds a menu id and either a single role id, a role id list, or both, as a Parcelable; each
 * nullable value is written by hand as an int flag (1 present, 0 absent) ahead of its value.
 */
package com.smart.sanitationToilet.model.monitor.request

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TreePersonnelRequest(
    var menuId: String,
    var roleId: Int?,
    var roleIds: MutableList<Int>?
) : Parcelable {
    /**
     * Constructor arguments are evaluated left to right, so the reads follow the write order;
     * roleId=5 with roleIds=[2,3] is read as menuId, 1, 5, 1, 2, 2, 3.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else {
            // Element count followed by the elements
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            repeat(size) { list.add(parcel.readInt()) }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuId)
        parcel.writeInt(if (roleId != null) 1 else 0)
        roleId?.let { parcel.writeInt(it) }
        // The flag comes first, then the size, then each element, so the reader knows how many
        // ints to consume.
        if (roleIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(roleIds!!.size)
            roleIds!!.forEach { parcel.writeInt(it) }
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TreePersonnelRequest> {
            override fun createFromParcel(parcel: Parcel): TreePersonnelRequest {
                return TreePersonnelRequest(parcel)
            }

            override fun newArray(size: Int): Array<TreePersonnelRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
