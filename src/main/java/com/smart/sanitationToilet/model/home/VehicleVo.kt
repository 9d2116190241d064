/*
 * Holds one vehicle record (ids, type, department, camera, status, position and motion strings)
 * and flattens it into an Android Parcel so it can pass between components, where CREATOR rebuilds
 * it. writeToParcel and createFromParcel must keep the same field order and read/write types, so
 * any new property has to be added at matching positions in both.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy cover all 25 constructor properties; every property
 * is non-null and mutable.
 */
data class VehicleVo(var id:Int, var vehicleNumber:String, var plateNumber:String, var orderNum:String, var vehicleTypeId:Int, var deptId:Int, var vehicleColor:String, var vehicleTypeName:String, var videoUrl:String, var deviceId:String, var cameraCount:Int, var  delFlag:String,var createTime:String, var updateTime:String, var remark:String,var tenantId:Int,var deptName:String, var  status:String, var geometry:String, var bdGeometry:String, var speed:String, var degree:String, var  direction:String, var postTime:String, var position:String) : Parcelable {

    /**
     * Writes the 25 properties in constructor order: the five Int properties with writeInt and the
     * other 20 with writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(vehicleNumber)
        parcel.writeString(plateNumber)
        parcel.writeString(orderNum)
        parcel.writeInt(vehicleTypeId)
        parcel.writeInt(deptId)
        parcel.writeString(vehicleColor)
        parcel.writeString(vehicleTypeName)
        parcel.writeString(videoUrl)
        parcel.writeString(deviceId)
        parcel.writeInt(cameraCount)
        parcel.writeString(delFlag)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(remark)
        parcel.writeInt(tenantId)
        parcel.writeString(deptName)
        parcel.writeString(status)
        parcel.writeString(geometry)
        parcel.writeString(bdGeometry)
        parcel.writeString(speed)
        parcel.writeString(degree)
        parcel.writeString(direction)
        parcel.writeString(postTime)
        parcel.writeString(position)
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework finds the creator through the static member named CREATOR, which
     * this named companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<VehicleVo> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): VehicleVo {
            // Each readString()!! throws if the parcel holds a null string at that position.
            return VehicleVo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<VehicleVo?> {
            return arrayOfNulls(size)
        }
    }
}
