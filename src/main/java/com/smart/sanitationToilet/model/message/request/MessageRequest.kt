/*
 * Holds an object name, a violation rule id, an alarm type, start and end time strings and the
 * current and size ints (defaults 1 and 20). It packs them into an Android Parcel in a fixed order
 * that createFromParcel reads back in the same order.
 */
package com.smart.sanitationToilet.model.message.request

import android.os.Parcel
import android.os.Parcelable

data class MessageRequest(
var objectName:String?="",
var violationRuleId:Int?=null,
var alarmType:Int?=null,
var startTime:String?="",
var endTime:String?="",
var current:Int=1,
var size:Int=20

    ):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectName)
        // Each nullable Int gets a 0/1 presence flag before its value; the strings need no flag
        // because writeString accepts null.
        if (violationRuleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(violationRuleId!!)
        }
        if (alarmType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alarmType!!)
        }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(current)
        parcel.writeInt(size)
    }

    companion object CREATOR : Parcelable.Creator<MessageRequest> {
        override fun createFromParcel(parcel: Parcel): MessageRequest {
            // Arguments are evaluated left to right, so each flag is read just before its value,
            // mirroring the write order in writeToParcel.
            return MessageRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
