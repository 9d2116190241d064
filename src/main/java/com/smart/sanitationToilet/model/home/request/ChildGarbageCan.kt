/*
 * Describes one child unit of a garbage can: its unit id, channel number and name. It can be
 * passed between Android components as a Parcelable. The two nullable ids each travel as a
 * presence flag plus a value, followed by the name string.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable

data class ChildGarbageCan(
    var id: Int? = null, //单元id
    var deviceChannelId: Int? = null, //通道号
    var name: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()
    ) {
    }

    /**
     * Each of id and deviceChannelId takes one flag int and, when present, one value int, and name
     * comes last. This matches the constructor's read order, so a null id writes only a 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.id!!)
        }
        if (deviceChannelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceChannelId!!)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildGarbageCan> {
        override fun createFromParcel(parcel: Parcel): ChildGarbageCan {
            return ChildGarbageCan(parcel)
        }

        override fun newArray(size: Int): Array<ChildGarbageCan?> {
            return arrayOfNulls(size)
        }
    }


}
