/*
 * Holds the same filter shape as the mileage request (department, devices, time range, paging) and
 * flattens it into an Android Parcel. Ints that may be null are written as a flag followed by an
 * optional value. The reading constructor consumes fields in exactly the order writeToParcel emits
 * them.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable

data class ParkingReportRequest(
    var deptId: Int? = null,

    var deviceIds: List<String>? = null,

    var startTime: String? = "",

    var endTime: String? = "",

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

    /**
     * The field order here must match the reading constructor: a reordering on only one side
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val deptId = this.deptId
        if (deptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deptId)
        }
        // createStringArrayList on the reading side returns null for a list that was written as
        // null.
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
        // A limit of 20 writes 1 then 20, while null writes a single 0.
        val limit = this.limit
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParkingReportRequest> {
        override fun createFromParcel(parcel: Parcel): ParkingReportRequest {
            return ParkingReportRequest(parcel)
        }

        override fun newArray(size: Int): Array<ParkingReportRequest?> {
            return arrayOfNulls(size)
        }
    }
}
