/*
 * Carries a set of report filter values (department id, device id list, start and end time
 * strings, page and limit) and lets them pass between Android components as a Parcelable.
 * writeToParcel and the secondary constructor must handle the fields in the same order (deptId,
 * deviceIds, startTime, endTime, pages, limit), or the values land in the wrong fields. CREATOR's
 * createFromParcel simply hands the parcel to that constructor.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable

/**
 * The two time strings default to empty strings, while the id and paging ints default to null.
 */
data class MileageReportRequest(
    var deptId: Int? =null,

    var deviceIds: List<String>? = null,

    var startTime: String? ="",

    var endTime: String? ="" ,

    var pages: Int? = null,

    var limit: Int? = null,

    ) : Parcelable {
    // Nullable ints are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local so the null check smart-casts it. For example, a deptId of 5 writes
        // 1 then 5, and a null deptId writes only 0.
        val deptId = this.deptId
        if (deptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deptId)
        }
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null and empty lists stay distinct.
        parcel.writeStringList(deviceIds)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        val pages = this.pages
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pages)
        }
        val limit = this.limit
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
    }

    /**
     * The Android framework finds this object by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<MileageReportRequest> {
        override fun createFromParcel(parcel: Parcel): MileageReportRequest {
            return MileageReportRequest(parcel)
        }

        override fun newArray(size: Int): Array<MileageReportRequest?> {
            return arrayOfNulls(size)
        }
    }
}
