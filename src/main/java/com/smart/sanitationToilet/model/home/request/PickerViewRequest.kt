/*
 * Wraps a name string and two optional ints, current and size, as a Parcelable so it can pass
 * between Android components. The string is written first, then each int as a presence flag plus
 * value, and the constructor reads them back in that same sequence.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable

data class PickerViewRequest(

    var name: String? = "",

    var current: Int? = null,

    var size: Int? = null,

    ) : Parcelable {
    // Nullable ints are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * The name goes first because the reading constructor calls readString before any int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        val current = this.current
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(current)
        }
        // A size of 10 is written as 1 then 10, and a null size only as 0.
        val size = this.size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This object must be named CREATOR for the framework to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PickerViewRequest> {
        override fun createFromParcel(parcel: Parcel): PickerViewRequest {
            return PickerViewRequest(parcel)
        }

        override fun newArray(size: Int): Array<PickerViewRequest?> {
            return arrayOfNulls(size)
        }
    }
}
