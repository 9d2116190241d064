/*
 * Holds reminder records and their total as a Parcelable. The data is written as the total string,
 * then the record count, then each record through its own writeToParcel.
 */
package com.smart.sanitationToilet.model.message.response

import android.os.Parcel
import android.os.Parcelable
import com.smart.sanitationToilet.model.message.RemindMessageModel

/**
description: 保洁提醒
 **/
data class RemindMessageResponse(
    var total: String,
    var records: List<RemindMessageModel>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        parcel.writeInt(records.size)
        // Records go into the parcel in list order, so the rebuilt list keeps the same order.
        records.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<RemindMessageResponse> {
        override fun createFromParcel(parcel: Parcel): RemindMessageResponse {
            val total= parcel.readString()
            val recordsSize= parcel.readInt()
            val records=ArrayList<RemindMessageModel>(recordsSize)
            // Called once per counted record. Each call must read exactly what one record wrote,
            // or every later field shifts.
            repeat(recordsSize) { records.add(RemindMessageModel.createFromParcel(parcel)) }
            return RemindMessageResponse(total!!,records)
        }
        override fun newArray(size: Int): Array<RemindMessageResponse?> {
            return arrayOfNulls(size)
        }
    }

}
