/*
 * Packs a total and garbage can records into an Android Parcel and rebuilds them; both sides use
 * the order total string, record count, records.
 */
package com.smart.sanitationToilet.model.home.response

import android.os.Parcel
import android.os.Parcelable

import com.smart.sanitationToilet.model.home.GarbageCanDataModel

data class GarbageCanResponse(
    var total: String,
    var records: List<GarbageCanDataModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        // An empty list writes just 0, and the creator then adds nothing.
        parcel.writeInt(records.size)
        records.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarbageCanResponse> {
        override fun createFromParcel(parcel: Parcel): GarbageCanResponse {
            // readString()!! throws a NullPointerException if the parcel holds null where the
            // total was expected.
            return GarbageCanResponse(
                parcel.readString()!!,
                mutableListOf<GarbageCanDataModel>().apply {
                    repeat(parcel.readInt()) {
                        // Each record's creator reads from the current parcel position, so records
                        // come back in the order written.
                        add(GarbageCanDataModel.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<GarbageCanResponse?> {
            return arrayOfNulls(size)
        }
    }
}
