/*
 * Represents a garbage can with its child cans as a Parcelable: eleven nullable strings, then the
 * child list, each read back in the order it was written.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable
import com.smart.sanitationToilet.model.monitor.response.GarbageCanChild

/**
 * 垃圾桶（含子桶）
 */
data class GarbageCanDataModel(
    var id: String?,
    var name: String?,
    var count: String?,// 子桶数量
    var garbageCanTypeId: String?,
    var garbageCanTypeName: String?,
    var garbageCanSpecId: String?,
    var garbageCanSpecName: String?,
    var deptId: String?,
    var deptName: String?,
    var position: String?,
    var remark: String?,
    var childList: List<GarbageCanChild>?
) : Parcelable {

    /**
     * The eleven strings in declaration order, then the children; createFromParcel reads the same.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(
            id, name, count, garbageCanTypeId, garbageCanTypeName, garbageCanSpecId,
            garbageCanSpecName, deptId, deptName, position, remark
        ).forEach { parcel.writeString(it) }
        // writeTypedList writes a length, then each child through its own writeToParcel. A null
        // list writes length -1, which createTypedArrayList reads back as null, so a missing list
        // stays null rather than turning empty.
        parcel.writeTypedList(childList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarbageCanDataModel> {
        override fun createFromParcel(parcel: Parcel): GarbageCanDataModel {
            // The child list is rebuilt with GarbageCanChild.CREATOR, so the child type's own
            // write and read order must agree for the list to come back intact.
            return GarbageCanDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createTypedArrayList(GarbageCanChild.CREATOR)
            )
        }

        override fun newArray(size: Int): Array<GarbageCanDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
