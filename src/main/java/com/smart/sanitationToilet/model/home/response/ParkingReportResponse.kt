/*
 * Carries a parking report total and its rows through an Android Parcel; the writer puts the
 * total, the row count and each row in turn, and the creator reads them back the same way.
 */
package com.smart.sanitationToilet.model.home.response

import android.os.Parcel
import android.os.Parcelable

import com.smart.sanitationToilet.model.home.ParkingReportModel

/**
 * 停驻报表
 */
data class ParkingReportResponse(
    var total: String,
    var rows: List<ParkingReportModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        // For three rows, the creator's repeat runs three times after reading this 3.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 reports no special content flags for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkingReportResponse> {
        override fun createFromParcel(parcel: Parcel): ParkingReportResponse {
            // readString()!! throws if the stored total is null.
            return ParkingReportResponse(
                parcel.readString()!!,
                mutableListOf<ParkingReportModel>().apply {
                    repeat(parcel.readInt()) {
                        add(ParkingReportModel.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<ParkingReportResponse?> {
            return arrayOfNulls(size)
        }
    }
}
