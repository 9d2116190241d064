/*
 * Holds notice records with their total as a Parcelable. It writes the total, the record count and
 * each record in order, and CREATOR reads them back the same way.
 */
package com.smart.sanitationToilet.model.message.response

import android.os.Parcel
import android.os.Parcelable
import com.smart.sanitationToilet.model.message.NoticeMessageModel

/**
description: 信息公告
 **/
data class NoticeMessageResponse(
    var total: String,
    var records: MutableList<NoticeMessageModel>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        parcel.writeInt(records.size)
        records.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<NoticeMessageResponse> {
        override fun createFromParcel(parcel: Parcel): NoticeMessageResponse {
            val total= parcel.readString()
            val recordsSize= parcel.readInt()
            // An ArrayList fits the MutableList type of records, and it is presized to the count
            // just read.
            val records=ArrayList<NoticeMessageModel>(recordsSize)
            repeat(recordsSize) { records.add(NoticeMessageModel.CREATOR.createFromParcel(parcel)) }
            // A null total here raises NullPointerException instead of building the object.
            return NoticeMessageResponse(total!!,records)
        }

        override fun newArray(size: Int): Array<NoticeMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
