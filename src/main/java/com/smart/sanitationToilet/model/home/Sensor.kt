/*
 * Describes one sensor attached to a device as nine string fields and implements Parcelable.
 * writeToParcel writes them in declaration order, and CREATOR rebuilds a Sensor by reading them
 * back in that same order.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable

data class Sensor(
    var id: String,//编号
    var sensorId: String,
    var deviceId: String,

    var name: String,
    var createTime: String,
    var delFlag: String,

    var updateTime: String,
    var sensorTypeName: String,
    var remark: String
    // 备注
) : Parcelable {
    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // This order is the parcel layout, so adding or moving a field also means changing the
            // matching readString call in createFromParcel.
            writeString(id)
            writeString(sensorId)
            writeString(deviceId)
            writeString(name)
            writeString(createTime)
            writeString(delFlag)
            writeString(updateTime)
            writeString(sensorTypeName)
            writeString(remark)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sensor> {
            override fun createFromParcel(parcel: Parcel): Sensor {
                return parcel.run {
                    Sensor(
                        readString()!!,
                        readString()!!,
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

            // Supplies an array of the requested size with every slot null, for when an array of
            // Sensor is read from a parcel.
            override fun newArray(size: Int): Array<Sensor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
