/*
 * Carries department records and an integer total through an Android Parcel; unlike the other
 * responses here, it writes the records first and the total last, and the creator reads in that
 * same order.
 */
package com.smart.sanitationToilet.model.home.response

import android.os.Parcel
import android.os.Parcelable

import com.smart.sanitationToilet.model.home.DeptDataModel

data class DeptResponse(
    var records: List<DeptDataModel>,
    var total: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(records.size)
        records.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The total comes after the records, so the creator reads it only once every record is
        // consumed; moving this line out of step with the reader breaks unparceling.
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeptResponse> {
        override fun createFromParcel(parcel: Parcel): DeptResponse {
            return DeptResponse(
                mutableListOf<DeptDataModel>().apply {
                    // Zero records give an empty list, and the next readInt takes the total
                    // straight after the count.
                    repeat(parcel.readInt()) {
                        add(DeptDataModel.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeptResponse?> {
            return arrayOfNulls(size)
        }
    }
}
