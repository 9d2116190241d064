/*
 * Packs a report total and its rows into an Android Parcel and rebuilds them, with writer and
 * creator keeping one order: total string, row count, then each row's own data.
 */
package com.smart.sanitationToilet.model.home.response

import android.os.Parcel
import android.os.Parcelable

import com.smart.sanitationToilet.model.home.AccReportModel

data class AccReportResponse(
    var total: String,
    var rows: List<AccReportModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        // Two rows give the total, the int 2, then two row payloads.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccReportResponse> {
        override fun createFromParcel(parcel: Parcel): AccReportResponse {
            // readString()!! throws if the parcel holds null where the total should be.
            return AccReportResponse(
                parcel.readString()!!,
                mutableListOf<AccReportModel>().apply {
                    repeat(parcel.readInt()) {
                        add(AccReportModel.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<AccReportResponse?> {
            return arrayOfNulls(size)
        }
    }
}
