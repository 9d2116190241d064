/*
 * Requests the vehicle list for a department. The department id defaults to the logged-in user's
 * deptId from globalData, read each time an instance is built with the default. As a Parcelable,
 * it writes a presence flag and the deptId, then limit and pages, and reads them back in that
 * order.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable
import com.smart.sanitationToilet.config.globalData

/*
 * int32
   部门id
   limit integer($int32)
   页大小
   pages integer($int32)
   页码
 */
data class CacheVehicleRequest(
    var deptId: Int? = globalData.user_info?.deptId,
    var limit: Int = 99999,
    var pages: Int = 0
) : Parcelable {
    /**
     * The Parcel path always passes deptId explicitly, so the globalData default applies only to
     * direct construction, and a null that was written stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deptId!!)
        }
        parcel.writeInt(limit)
        parcel.writeInt(pages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CacheVehicleRequest> {
        override fun createFromParcel(parcel: Parcel): CacheVehicleRequest {
            return CacheVehicleRequest(parcel)
        }

        override fun newArray(size: Int): Array<CacheVehicleRequest?> {
            return arrayOfNulls(size)
        }
    }

}
