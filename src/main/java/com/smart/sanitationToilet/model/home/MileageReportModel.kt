/*
 * Carries one vehicle's daily mileage row and flattens it into an Android Parcel so it can be
 * passed between components, and writeToParcel and CREATOR must handle the six fields in the same
 * order.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 里程报表
 */
data class MileageReportModel(

    var id: Int,  // id
    var deviceId: String,
    var vehicleNumber: String,  // 车牌号
    var dailyTime: String,  // 日期
    var mileageStart: Double,  // 开始里程
    var mileageEnd: Double,  // 结束里程
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order: one int, three strings, then the two doubles, which
     * is the order the reads below expect.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(deviceId)
            writeString(vehicleNumber)
            writeString(dailyTime)
            writeDouble(mileageStart)
            writeDouble(mileageEnd)

        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MileageReportModel> {
            override fun createFromParcel(parcel: Parcel): MileageReportModel {
                return parcel.run {
                    MileageReportModel(
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readDouble(),
                        readDouble()
                    )
                }
            }

            override fun newArray(size: Int): Array<MileageReportModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
