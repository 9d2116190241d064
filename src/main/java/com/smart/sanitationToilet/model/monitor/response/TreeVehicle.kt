/*
 * Holds one vehicle node with a label, a parent link, plan and camera details and an optional
 * location, and lets it travel in an Android Parcel. writeToParcel writes the fields in
 * declaration order and CREATOR.createFromParcel reads them back in that same order, so the two
 * must always change together. Strings are written directly. Nullable Boolean, Int, Float and
 * LocationData fields are each preceded by an int marker, 0 for null and 1 for present, with the
 * value following only when present.
 */
package com.smart.sanitationToilet.model.monitor.response

import android.os.Parcel
import android.os.Parcelable

data class TreeVehicle(
    val label: String?,
    val isParent: Boolean?,
    val parentId: String?,
    val id: Int,
    val terminalPlanId: Int,
    val vehicleNumber: String?,
    val vehicleType: String?,
    val vehicleTypeName: String?,
    val vehicleColor: String?,
    val vehicleCamera: String?,
    val terminalPlanName: String?,
    val facilityPosition: String?,
    val locationData: LocationData?,
    val hideChannel: Int?,

    var longitude: Float?,
    var latitude: Float?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)

        // The nullable Boolean becomes a marker plus a 0/1 int: false is written as 1 then 0, and
        // null as a single 0, so the reader fetches a second int only after a nonzero marker.
        if (isParent == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isParent) 1 else 0)
        }

        parcel.writeString(parentId)
        parcel.writeInt(id)
        parcel.writeInt(terminalPlanId)
        parcel.writeString(vehicleNumber)
        parcel.writeString(vehicleType)
        parcel.writeString(vehicleTypeName)
        parcel.writeString(vehicleColor)
        parcel.writeString(vehicleCamera)
        parcel.writeString(terminalPlanName)
        parcel.writeString(facilityPosition)

        if (locationData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // LocationData writes its own fields inline at this point, and the reader passes the
            // same parcel to LocationData.CREATOR at the matching position.
            locationData.writeToParcel(parcel, flags)
        }
        if (hideChannel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hideChannel)
        }
        // longitude and latitude are vars, so they cannot be smart-cast after the null check and
        // are written through a safe call instead.
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            longitude?.let { parcel.writeFloat(it) }
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            latitude?.let { parcel.writeFloat(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TreeVehicle> {
        override fun createFromParcel(parcel: Parcel): TreeVehicle {
            return TreeVehicle(
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) LocationData.CREATOR.createFromParcel(parcel) else null },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readInt().let { if (it != 0) parcel.readFloat() else null },
                parcel.readInt().let { if (it != 0) parcel.readFloat() else null },
            )
        }

        override fun newArray(size: Int): Array<TreeVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
