/*
 * Carries one record of dictionary-style fields (ids, value and label strings, a sort key,
 * timestamps, remarks and a deletion flag) between Android components as a Parcelable.
 * writeToParcel flattens the properties, and the CREATOR companion rebuilds them by position, so
 * both must visit the fields in the same order.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable

data class AlarmDataModel(
    var id: Int,
    var dictId: Int,
    var value: String,
    var label:String,
    var type:String,
    var description:String,
    var sort: Int,
    var createTime:String,
    var updateTime:String,
    var remarks:String,
    var delFlag:String,
): Parcelable {
    /**
     * Fields go out in constructor order: two ints, four strings, one int, then four strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(dictId)
        parcel.writeString(value)
        parcel.writeString(label)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeInt(sort)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(remarks)
        parcel.writeString(delFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlarmDataModel> {
        override fun createFromParcel(parcel: Parcel): AlarmDataModel {
            // Reads follow the write order exactly, and each !! throws if a string slot held null.
            return AlarmDataModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AlarmDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
