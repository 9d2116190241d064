/*
 * Holds a nullable status plus the current and size ints (defaults 1 and 20), which are written to
 * and rebuilt from an Android Parcel.
 */
package com.smart.sanitationToilet.model.message.request

import android.os.Parcel
import android.os.Parcelable

data class RemindMessageRequest(
    var status: Int? = null,
    var current: Int = 1,
    var size: Int = 20


) : Parcelable {

    override fun describeContents(): Int {
        // Zero reports that no file descriptors are in the parceled data.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With a null status the parcel holds three ints (0, current, size); with a value it holds
        // four, such as 1, 2, 1, 20.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeInt(current)
        parcel.writeInt(size)
    }

    companion object CREATOR : Parcelable.Creator<RemindMessageRequest> {
        override fun createFromParcel(parcel: Parcel): RemindMessageRequest {
            return RemindMessageRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RemindMessageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
