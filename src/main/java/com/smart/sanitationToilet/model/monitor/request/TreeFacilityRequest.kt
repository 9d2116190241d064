/*
 * Carries a menu id plus facility type filters between Android components as a Parcelable;
 * writeToParcel and the Parcel constructor must handle the three fields in the same order: menuId,
 * the list, then facilityType.
 */
package com.smart.sanitationToilet.model.monitor.request

import android.os.Parcel
import android.os.Parcelable

data class TreeFacilityRequest(
    var menuId: String,
    var facilityTypes: MutableList<String>?,
    var facilityType: String
) : Parcelable {
    /**
     * Both strings use !!, so a parcel holding a null string in either slot throws
     * NullPointerException, while a null facilityTypes list comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuId)
        parcel.writeStringList(facilityTypes)
        parcel.writeString(facilityType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TreeFacilityRequest> {
            override fun createFromParcel(parcel: Parcel): TreeFacilityRequest {
                return TreeFacilityRequest(parcel)
            }

            override fun newArray(size: Int): Array<TreeFacilityRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
