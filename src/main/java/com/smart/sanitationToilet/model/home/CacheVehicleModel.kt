/*
 * Carries one vehicle's record (identifiers, plate, type, device, colour, camera count, video
 * address, department and ordering fields) between Android components as a Parcelable.
 * writeToParcel serialises the properties, and the CREATOR companion restores them by position, so
 * the two sequences must stay aligned.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable

data class CacheVehicleModel(
    var id: Int,
    var vehicleNumber: String,
    var plateNumber: String,
    var vehicleTypeId: String,
    var vehicleTypeName: String,
    var deviceId: String,
    var vehicleColor: String,
    var cameraCount: String,
    var videoUrl: String,
    var deptId: Int,
    var remark: String,
    var updateTime: String,
    var orderNum: String,
) : Parcelable {
    /**
     * Only id and deptId are written as ints; the other eleven properties, including cameraCount
     * and orderNum, are written as strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(vehicleNumber)
        parcel.writeString(plateNumber)
        parcel.writeString(vehicleTypeId)
        parcel.writeString(vehicleTypeName)
        parcel.writeString(deviceId)
        parcel.writeString(vehicleColor)
        parcel.writeString(cameraCount)
        parcel.writeString(videoUrl)
        parcel.writeInt(deptId)
        parcel.writeString(remark)
        parcel.writeString(updateTime)
        parcel.writeString(orderNum)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CacheVehicleModel> {
        override fun createFromParcel(parcel: Parcel): CacheVehicleModel {
            // Reads back in write order: one int, eight strings, deptId as an int, then three
            // strings; each !! throws on a null string.
            return CacheVehicleModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CacheVehicleModel?> {
            return arrayOfNulls(size)
        }
    }
}
