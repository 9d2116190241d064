/*
 * Wraps one optional department id as a Parcelable, writing a presence marker before the value so
 * that createFromParcel can tell null from a number.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable

data class DataOverviewRequest(
    var deptId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the value is present
        val deptId = deptId
        if (deptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deptId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataOverviewRequest> {
        override fun createFromParcel(parcel: Parcel): DataOverviewRequest {
            // Reads in write order: a marker of 0 gives null; otherwise the next int is the id, so
            // 1 then 7 gives deptId 7.
            return DataOverviewRequest(
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<DataOverviewRequest?> {
            return arrayOfNulls(size)
        }
    }


}
