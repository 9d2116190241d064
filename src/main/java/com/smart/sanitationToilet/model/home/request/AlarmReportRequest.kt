/*
 * Holds the vehicle, alarm type, time range and paging filters for an alarm report query, and can
 * be sent as a Parcelable. All four integer fields are nullable. Each one is written as a 0 or 1
 * presence flag followed by its value when present, and the two time strings sit between them. The
 * Parcel constructor reads the same sequence back, so adding or reordering a field means editing
 * both methods in step.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable

/*
 * vehicleId	integer($int32)
   车辆编号
   alarmType	integer($int32)
   预警类型 参数
   startTime	string
   开始时间
   endTime	string
   结束时间
   current	integer($int32)
   页数
   size	integer($int32)
 */
data class AlarmReportRequest(
    var vehicleId: Int? = null,
    var alarmType: Int? = null,
    var startTime: String? = "",
    var endTime: String? = "",
    var current: Int? = null,
    var size: Int? = null
) : Parcelable {
    /**
     * Reads follow the write order exactly. With vehicleId=5, alarmType=null and current=2, the
     * parcel holds 1,5 then 0, then the two strings, then 1,2, and the constructor rebuilds 5,
     * null and 2 from it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vehicleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleId!!)
        }
        if (alarmType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alarmType!!)
        }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // current and size default to null rather than to a page number, and the flag keeps that
        // null through a round trip instead of turning it into 0.
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(current!!)
        }
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlarmReportRequest> {
        override fun createFromParcel(parcel: Parcel): AlarmReportRequest {
            return AlarmReportRequest(parcel)
        }

        override fun newArray(size: Int): Array<AlarmReportRequest?> {
            return arrayOfNulls(size)
        }
    }

}
