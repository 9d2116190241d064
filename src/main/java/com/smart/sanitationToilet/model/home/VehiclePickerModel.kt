/*
 * Holds one vehicle picker entry, whose parentId and isParent fields can link entries to a parent,
 * and passes it between Android components through hand-written Parcelable code. writeToParcel and
 * createFromParcel must stay in lockstep: fields are written and read back in the same order and
 * type, so any change to the constructor properties needs the same change in both methods.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable

data class VehiclePickerModel(
    var id: Int,
    var label: String,
    var isParent: Boolean,
    var parentId: Int,
    var terminalPlanId: Int,
    var vehicleNumber: String,
    var vehicleType: String,
    var vehicleTypeName: String,
    var vehicleColor: String,
    var vehicleCamera: String,
    var terminalPlanName: String,
    var locationData: String,
    var hideChannel: String,
    var deviceIds: MutableList<String>,
    var deviceId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(label)
        // The flag is stored as an int: true is written as 1, and reading treats any nonzero value
        // as true.
        parcel.writeInt(if (isParent) 1 else 0)
        parcel.writeInt(parentId)
        parcel.writeInt(terminalPlanId)
        parcel.writeString(vehicleNumber)
        parcel.writeString(vehicleType)
        parcel.writeString(vehicleTypeName)
        parcel.writeString(vehicleColor)
        parcel.writeString(vehicleCamera)
        parcel.writeString(terminalPlanName)
        parcel.writeString(locationData)
        parcel.writeString(hideChannel)
        // Written as a string list so that createStringArrayList can rebuild it as a new list when
        // read.
        parcel.writeStringList(deviceIds)
        parcel.writeString(deviceId)
    }

    companion object CREATOR : Parcelable.Creator<VehiclePickerModel> {
        override fun createFromParcel(parcel: Parcel): VehiclePickerModel {
            return VehiclePickerModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<VehiclePickerModel?> {
            return arrayOfNulls(size)
        }
    }

}
