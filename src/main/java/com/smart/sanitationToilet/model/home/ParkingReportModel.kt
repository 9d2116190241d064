/*
 * Holds one parking record made of seven strings and makes it Parcelable, so instances can be put
 * into an Intent or Bundle. The write side and the read side mirror each other field for field.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable

data class ParkingReportModel(
    var id: String,//编号
    var deviceId: String,
    var vehicleNumber: String,//车牌号

    var position: String,//位置
    var postTime: String,//日期
    var createTime: String,//停车开始时间

    var duration: String
    // 停留时常
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Every field is a string, so a wrong order here would not fail but would silently
            // swap values, such as position and postTime, when read back.
            writeString(id)
            writeString(deviceId)
            writeString(vehicleNumber)
            writeString(position)
            writeString(postTime)
            writeString(createTime)
            writeString(duration)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingReportModel> {
            override fun createFromParcel(parcel: Parcel): ParkingReportModel {
                return parcel.run {
                    // Reads are positional and must follow the write order exactly, and each !!
                    // throws if the parcel holds a null string at that slot.
                    ParkingReportModel(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<ParkingReportModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
