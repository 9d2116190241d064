/*
 * Packs a page of inspection records and their total into an Android Parcel. writeToParcel writes
 * the total, then the record count, then each record. CREATOR reads these fields back in the same
 * order.
 */
package com.smart.sanitationToilet.model.message.response

import android.os.Parcel
import android.os.Parcelable
import com.smart.sanitationToilet.model.message.InspectMessageModel

/**
description: 巡检信息
 **/
data class InspectMessageResponse(
    var total: String,
    var records: List<InspectMessageModel>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        // The count comes before the records so the reader knows how many to rebuild. For two
        // records, the parcel holds 2 followed by two record bodies.
        parcel.writeInt(records.size)
        records.forEach { it.writeToParcel(parcel, flags) }
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<InspectMessageResponse> {
        override fun createFromParcel(parcel: Parcel): InspectMessageResponse {
            val total= parcel.readString()
            val recordsSize= parcel.readInt()
            val records=ArrayList<InspectMessageModel>(recordsSize)
            repeat(recordsSize) { records.add(InspectMessageModel.createFromParcel(parcel)) }
            return InspectMessageResponse(total!!,records)
        }
        override fun newArray(size: Int): Array<InspectMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
