/*
 * Carries the username and password for a login call as a Parcelable, writing and reading the two
 * strings in the same order.
 */
package com.smart.sanitationToilet.model.login.request

import android.os.Parcel
import android.os.Parcelable

data class LoginRequest(
    var userName: String = "",
    var password: String = ""
): Parcelable{

    /**
     * userName must be written before password because createFromParcel reads them by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        /**
         * The !! makes unmarshalling throw if a null string is read. The properties are non-null,
         * so writeToParcel never writes one.
         */
        override fun createFromParcel(parcel: Parcel): LoginRequest {
            return LoginRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}
