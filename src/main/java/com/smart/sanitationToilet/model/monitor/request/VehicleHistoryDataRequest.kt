/*
 * Parcelable request naming device ids and a start and end time, all nullable, written as a string
 * list followed by two strings.
 */
package com.smart.sanitationToilet.model.monitor.request

import android.os.Parcel
import android.os.Parcelable

data class VehicleHistoryDataRequest(
    var deviceIds: MutableList<String>?,
    var startTime: String?,
    var endTime: String?
) : Parcelable {
    /**
     * There is no !! here, so any null field comes back as null instead of throwing; the read
     * order must mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(deviceIds)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VehicleHistoryDataRequest> {
            override fun createFromParcel(parcel: Parcel): VehicleHistoryDataRequest {
                return VehicleHistoryDataRequest(parcel)
            }

            override fun newArray(size: Int): Array<VehicleHistoryDataRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
