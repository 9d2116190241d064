/*
 * A Parcelable page of message records plus their total. Each record's writeToParcel output is
 * read back by MessageModel.CREATOR at the same position, so the writer and reader must keep the
 * same field order.
 */
package com.smart.sanitationToilet.model.message.response

import android.os.Parcel
import android.os.Parcelable
import com.smart.sanitationToilet.model.message.MessageModel

data class MessageResponse(
    var total: String,
    var records: List<MessageModel>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        parcel.writeInt(records.size)
        records.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageResponse> {
        override fun createFromParcel(parcel: Parcel): MessageResponse {
            val total=parcel.readString()
            // A count of zero leaves records empty, and nothing more is read for this object.
            val recordsSize= parcel.readInt()
            val records=ArrayList<MessageModel>(recordsSize)
            repeat(recordsSize) { records.add(MessageModel.CREATOR.createFromParcel(parcel)) }
            // total was written from a non-null String, so the !! throws only if the read order
            // differs from the write order.
            return MessageResponse(total!!,records)
        }

        override fun newArray(size: Int): Array<MessageResponse?> {
            return arrayOfNulls(size)
        }
    }

}
