/*
 * Parcelable bundle of four strings (update, server, userAccount and password), written and read
 * back in that same order so a receiver can rebuild the request.
 */
package com.smart.sanitationToilet.model.monitor.request

import android.os.Parcel
import android.os.Parcelable

data class TtxLoginRequest(
    var update: String,
    var server: String,
    var userAccount: String,
    var password: String
) : Parcelable {
    /**
     * All four fields are non-null, so parcels from writeToParcel never hold null here; swapping
     * any two reads would put values into the wrong fields without an error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(update)
        parcel.writeString(server)
        parcel.writeString(userAccount)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TtxLoginRequest> {
            override fun createFromParcel(parcel: Parcel): TtxLoginRequest {
                return TtxLoginRequest(parcel)
            }

            override fun newArray(size: Int): Array<TtxLoginRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
