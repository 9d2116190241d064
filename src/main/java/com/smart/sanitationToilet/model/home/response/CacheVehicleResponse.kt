/*
 * Carries a total and vehicle rows through an Android Parcel; writeToParcel lays out total, row
 * count and rows, and the companion creator reads them in that order.
 */
package com.smart.sanitationToilet.model.home.response

import android.os.Parcel
import android.os.Parcelable

import com.smart.sanitationToilet.model.home.CacheVehicleModel

data class CacheVehicleResponse(
    var total: String,
    var rows: List<CacheVehicleModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        // Writing the size first tells the creator how many times to run the row creator.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CacheVehicleResponse> {
        override fun createFromParcel(parcel: Parcel): CacheVehicleResponse {
            return CacheVehicleResponse(
                parcel.readString()!!,
                mutableListOf<CacheVehicleModel>().apply {
                    // Each pass hands the same parcel to the row creator, which consumes one row
                    // and leaves the position at the next.
                    repeat(parcel.readInt()) {
                        add(CacheVehicleModel.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<CacheVehicleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
