/*
 * Packs a filter made of a name and four optional integers into a Parcel and back. writeToParcel
 * emits the name first, then each integer behind its presence marker. createFromParcel must
 * consume the fields in exactly that order, because a Parcel stores no field names.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable

data class GarbageCanFilterRequest(
    var name: String? = "",
    var garbageCanTypeId: Int? = null,
    var garbageCanSpecId: Int? = null,
    var current: Int? = null,
    var size: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name has no marker because writeString records a null string by itself.
        parcel.writeString(name)
        // Each nullable Int is preceded by a 0/1 presence marker
        val garbageCanTypeId = garbageCanTypeId
        if (garbageCanTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(garbageCanTypeId)
        }
        val garbageCanSpecId = garbageCanSpecId
        if (garbageCanSpecId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(garbageCanSpecId)
        }
        val current = current
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(current)
        }
        val size = size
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

    companion object CREATOR : Parcelable.Creator<GarbageCanFilterRequest> {
        override fun createFromParcel(parcel: Parcel): GarbageCanFilterRequest {
            // Kotlin evaluates these arguments left to right, so each marker is read before its
            // value. A marker of 0 consumes one int and a marker of 1 consumes two. For example,
            // after the name, 1,3,0,1,10,1,20 gives type 3, spec null, current 10 and size 20.
            return GarbageCanFilterRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GarbageCanFilterRequest?> {
            return arrayOfNulls(size)
        }
    }

}
