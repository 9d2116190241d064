/*
 * Carries a login result code, session strings and an account name, and makes them Parcelable by
 * writing and reading four fields in a fixed order.
 */
package com.smart.sanitationToilet.model.monitor.response

import android.os.Parcel
import android.os.Parcelable

data class TtxLoginResponse(
    var result: Int,
    var jsession: String,
    var account_name: String,
    var JSESSIONID: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result)
        parcel.writeString(jsession)
        parcel.writeString(account_name)
        parcel.writeString(JSESSIONID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TtxLoginResponse> {
        override fun createFromParcel(parcel: Parcel): TtxLoginResponse {
            return TtxLoginResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TtxLoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
