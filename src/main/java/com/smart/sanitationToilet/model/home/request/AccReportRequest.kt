/*
 * Carries the filter and paging values for an ignition-status report query, and lets Android pass
 * it between components as a Parcelable. writeToParcel lays the fields out in a fixed order, and
 * the Parcel constructor reads them back in that same order, so the two must always change
 * together. Each nullable Int is written as a presence flag followed by its value.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable

/*
 * deptId	integer($int32)
   部门ID
   statusAcc	integer($int32)
   点火状态
   startTime	string
   起始时间
   endTime	string
   结束时间
   pages	integer($int32)
   limit	integer($int32)
 */
data class AccReportRequest(
    var deptId: Int? = null,
    var deviceIds: List<String>? = null,
    var statusAcc: Int? = null,
    var startTime: String? = "",
    var endTime: String? = "",
    var pages: Int = 1,
    var limit: Int = 20
) : Parcelable {
    /**
     * Each nullable Int reads a flag first, and only a nonzero flag pulls the next int as the
     * value: a written 1 then 7 becomes 7, while a lone 0 becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deptId!!)
        }

        // A null deviceIds list is written so that createStringArrayList on the read side returns
        // null again.
        parcel.writeStringList(deviceIds)
        if (statusAcc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusAcc!!)
        }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(pages)
        parcel.writeInt(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccReportRequest> {
        override fun createFromParcel(parcel: Parcel): AccReportRequest {
            return AccReportRequest(parcel)
        }

        override fun newArray(size: Int): Array<AccReportRequest?> {
            return arrayOfNulls(size)
        }
    }

}
