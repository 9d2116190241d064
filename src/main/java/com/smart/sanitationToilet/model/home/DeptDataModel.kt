/*
 * Carries a department id and name across a Parcel as an int followed by a string, read back in
 * that order.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 部门
 */
data class DeptDataModel(
    var deptId: Int,
    var name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deptId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeptDataModel> {
        override fun createFromParcel(parcel: Parcel): DeptDataModel {
            // The !! throws if the string read back is null, which a value written from the
            // non-null name cannot be.
            return DeptDataModel(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeptDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
