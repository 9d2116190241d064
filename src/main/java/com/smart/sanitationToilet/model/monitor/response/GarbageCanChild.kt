/*
 * Carries one garbage-can sensor reading as an immutable record that can be passed through an
 * Android Parcel. writeToParcel writes all eleven fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. The two sequences must change
 * together, or values land in the wrong fields.
 */
package com.smart.sanitationToilet.model.monitor.response

import android.os.Parcel
import android.os.Parcelable

data class GarbageCanChild(
    val id: Int,
    val garbageCanId: Int,
    val deviceChannelId: Int,
    val name: String,
    val deviceChannelName: String,
    val deviceId: String,
    val sensorId: Int,
    val sensorTypeName: String,
    val percentageOverFill: Float,
    val postTime: String,
    val online: Boolean
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<GarbageCanChild>{
            /**
             * Each read must match the type written at the same position. The !! on every string
             * throws NullPointerException if the parcel holds null there.
             */
            override fun createFromParcel(source: Parcel) = GarbageCanChild(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readFloat(),
                source.readString()!!,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<GarbageCanChild?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0;
        }

        /**
         * 序列化对象
         */

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id);
            dest.writeInt(garbageCanId)
            dest.writeInt(deviceChannelId)
            dest.writeString(name)
            dest.writeString(deviceChannelName)
            dest.writeString(deviceId)
            dest.writeInt(sensorId)
            dest.writeString(sensorTypeName)
            dest.writeFloat(percentageOverFill)
            dest.writeString(postTime)
            // The Boolean travels as an int: true is written as 1 and false as 0, and any nonzero
            // value reads back as true.
            dest.writeInt(if (online) 1 else 0)
        }

}
