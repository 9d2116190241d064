/*
 * Parcelable request with a menu id, an optional list of vehicle types and one vehicle type,
 * written and read back in that fixed order.
 */
package com.smart.sanitationToilet.model.monitor.request

import android.os.Parcel
import android.os.Parcelable

data class TreeVehicleRequest(
    var menuId: String,
    var vehicleTypes: MutableList<String>?,
    var vehicleType: String
) : Parcelable {
    /**
     * A missing list comes back as null through createStringArrayList, but a null string in the
     * first or third slot makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuId)
        parcel.writeStringList(vehicleTypes)
        parcel.writeString(vehicleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TreeVehicleRequest> {
            override fun createFromParcel(parcel: Parcel): TreeVehicleRequest {
                return TreeVehicleRequest(parcel)
            }

            override fun newArray(size: Int): Array<TreeVehicleRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
