/*
 * Holds a monitored object's latest location report and parcels it as five strings, then the
 * status, the ACC string and the geometry, read back in that same order.
 */
package com.smart.sanitationToilet.model.monitor.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 监控对象的最新定位
 */
data class LocationData(
    var deviceId: String?,
    var position: String?,
    var postTime: String?,
    var speed: String?,
    var direction: String?,
    var status: Int?,// 0 静止，1 在线，2 报警，10 不在线
    var statusAcc: String?,// "0" ACC关闭
    var bdGeometry: Geometry?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(deviceId, position, postTime, speed, direction).forEach { parcel.writeString(it) }
        // writeValue keeps a null status distinct from 0, which writeInt could not; readValue with
        // a cast to Int? restores it.
        parcel.writeValue(status)
        parcel.writeString(statusAcc)
        // A null geometry is written as a null marker and read back as null; a non-null one is
        // written through Geometry's own Parcelable code.
        parcel.writeParcelable(bdGeometry, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationData> {
        override fun createFromParcel(parcel: Parcel): LocationData {
            return LocationData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readParcelable(Geometry::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<LocationData?> {
            return arrayOfNulls(size)
        }
    }
}
