/*
 * Holds one department's counts of vehicles, users and garbage cans by status, and lets them pass
 * between Android components as a Parcelable. writeToParcel writes the twelve ints in constructor
 * order, and CREATOR reads them back by position in that same order, so the two lists must always
 * change together.
 */
package com.smart.sanitationToilet.model.user.home

import android.os.Parcel
import android.os.Parcelable

data class MonitorObjectStatusModel(
    var deptId: Int,
    var vehicleCount: Int,
    var vehicleOnlineCount: Int,
    var vehicleRunningCount:Int,
    var vehicleOfflineCount: Int,
    var vehicleAlarmCount: Int,
    var userCount:Int,
    var userOnlineCount:Int,
    var userRunningCount:Int,
    var userOfflineCount:Int,
    var garbageCanCount:Int,
    var garbageCanFullCount:Int


) : Parcelable {
    /**
     * The field order here is the parcel format. createFromParcel reads by position, so adding or
     * reordering a property needs the same change there, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deptId)
        parcel.writeInt(vehicleCount)
        parcel.writeInt(vehicleOnlineCount)
        parcel.writeInt(vehicleRunningCount)
        parcel.writeInt(vehicleOfflineCount)
        parcel.writeInt(vehicleAlarmCount)
        parcel.writeInt(userCount)
        parcel.writeInt(userOnlineCount)
        parcel.writeInt(userRunningCount)
        parcel.writeInt(userOfflineCount)
        parcel.writeInt(garbageCanCount)
        parcel.writeInt(garbageCanFullCount)

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR because the Android framework looks for that exact name when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<MonitorObjectStatusModel> {
        override fun createFromParcel(parcel: Parcel): MonitorObjectStatusModel {
            return MonitorObjectStatusModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * The framework uses this to size arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<MonitorObjectStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
