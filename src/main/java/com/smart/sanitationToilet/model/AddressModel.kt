/*
 * Carries an address and its type tag between components as a Parcelable. writeToParcel writes
 * type and then Name.
 */
package com.smart.sanitationToilet.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 地址数据模型
 */
data class AddressModel(
    // 标记地址类型
    var type: String,
    // 地址
    var Name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(Name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            // Reads the two strings in the order writeToParcel wrote them. A null string in the
            // parcel throws at the !! instead of building a model.
            return AddressModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }

}
