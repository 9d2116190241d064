/*
 * Holds one violation alarm event as eight nullable strings and parcels them by hand in
 * constructor order. createFromParcel reads eight strings in the same order, so the two lists must
 * change together.
 */
package com.smart.sanitationToilet.model.message

import android.os.Parcel
import android.os.Parcelable

/**
 * 违规告警事件
 */
data class MessageModel(
    var id: String?,
    var ruleName: String?,
    var createTime: String?,
    var objectName: String?,
    var objectTypeName: String?,
    var position: String?,
    var violationEvent: String?,
    var duration: String?// 持续时长（分钟）
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing field round-trips as null rather than as an empty
        // string.
        listOf(id, ruleName, createTime, objectName, objectTypeName, position, violationEvent, duration)
            .forEach { parcel.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            return MessageModel(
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

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * rebuilding typed arrays.
         */
        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
