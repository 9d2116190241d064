/*
 * Carries one ACC report row and makes it Parcelable by hand, writing the eight strings in
 * constructor order and reading them back in that same order. Any reordering or added field must
 * change writeToParcel and createFromParcel together, or values land in the wrong properties.
 */
package com.smart.sanitationToilet.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * ACC报表
 */
data class AccReportModel(
    var id: String?,
    var vehicleNumber: String?,
    var statusAcc: String?,// "0" 开启，其余关闭
    var postTimeStart: String?,
    var postTimeEnd: String?,
    var duration: String?,
    var positionStart: String?,
    var positionEnd: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(id, vehicleNumber, statusAcc, postTimeStart, postTimeEnd, duration, positionStart, positionEnd)
            .forEach { parcel.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<AccReportModel> {
        override fun createFromParcel(parcel: Parcel): AccReportModel {
            return AccReportModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccReportModel?> {
            return arrayOfNulls(size)
        }
    }
}
