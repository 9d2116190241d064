/*
 * Holds one event record and parcels its nine nullable strings in constructor order, reading them
 * back in the same order. The same type also serves under the InspectMessageModel and
 * RemindMessageModel aliases, so any field change reaches all three.
 */
package com.smart.sanitationToilet.model.message

import android.os.Parcel
import android.os.Parcelable

/**
 * 巡查事件；通知公告、保洁提醒和巡检信息都取自这一列表
 */
data class NoticeMessageModel(
    var id: String?,
    var eventId: String?,
    var assessmentStandardName: String?,
    var createTime: String?,
    var eventContent: String?,
    var eventTime: String?,
    var reportPersonName: String?,
    var responsibleName: String?,
    var remark: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(
            id, eventId, assessmentStandardName, createTime, eventContent, eventTime,
            reportPersonName, responsibleName, remark
        ).forEach { parcel.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is what the Parcelable machinery finds as the static CREATOR
     * field; createFromParcel must consume exactly nine strings to keep later Parcel data aligned.
     */
    companion object CREATOR : Parcelable.Creator<NoticeMessageModel> {
        override fun createFromParcel(parcel: Parcel): NoticeMessageModel {
            return NoticeMessageModel(
                parcel.readString(),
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

        override fun newArray(size: Int): Array<NoticeMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
