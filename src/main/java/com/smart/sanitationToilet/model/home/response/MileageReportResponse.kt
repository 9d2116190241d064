/*
 * Moves a mileage report's total and rows through an Android Parcel; writeToParcel and the
 * companion creator mirror each other field by field.
 */
package com.smart.sanitationToilet.model.home.response

import android.os.Parcel
import android.os.Parcelable

import com.smart.sanitationToilet.model.home.MileageReportModel

data class MileageReportResponse(
    var total: String,
    var rows: List<MileageReportModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        // The size written here is the count that the creator's repeat reads back.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MileageReportResponse> {
        override fun createFromParcel(parcel: Parcel): MileageReportResponse {
            // Rows come back in a new mutable list, not the list object that was written.
            return MileageReportResponse(
                parcel.readString()!!,
                mutableListOf<MileageReportModel>().apply {
                    repeat(parcel.readInt()) {
                        add(MileageReportModel.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MileageReportResponse?> {
            return arrayOfNulls(size)
        }
    }
}
