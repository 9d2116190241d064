/*
 * Parcels a garbage-can save payload of twelve fields. These are an optional id, two strings, four
 * optional ints, four more strings and an optional list of ChildGarbageCan entries. writeToParcel
 * and createFromParcel walk the fields in the same fixed order, with each nullable Int and the
 * list behind a 0/1 marker. Child entries are written through their own writeToParcel and read
 * back through ChildGarbageCan.CREATOR, so their bytes sit inline inside this parcel.
 */
package com.smart.sanitationToilet.model.home.request

import android.os.Parcel
import android.os.Parcelable

data class GarbageCanSaveRequest(
    var id: Int? = null,//垃圾桶id
    var name: String? = "",//垃圾桶名称
    var mapType: String? = "",//地图类型
    var garbageCanTypeId: Int? = null,//垃圾桶类型id
    var garbageCanSpecId: Int? = null,//规格id
    var deptId: Int? = null,//部门
    var count: Int? = null,//数量
    var position: String? = "",//位置
    var bdLongitude: String? = "",//百度经度
    var bdLatitude: String? = "",//百度纬度
    var remark: String? = "",//备注
    var childList: List<ChildGarbageCan>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints and the child list are preceded by a 0/1 presence marker
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings carry no marker since writeString stores null itself, but their order must still
        // match the reader.
        parcel.writeString(name)
        parcel.writeString(mapType)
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
        val deptId = deptId
        if (deptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deptId)
        }
        val count = count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(position)
        parcel.writeString(bdLongitude)
        parcel.writeString(bdLatitude)
        parcel.writeString(remark)
        val childList = childList
        if (childList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the entries so the reader knows how many to rebuild. Two
            // children produce 1, then 2, then both entries' fields.
            parcel.writeInt(childList.size)
            for (can in childList) {
                can.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarbageCanSaveRequest> {
        override fun createFromParcel(parcel: Parcel): GarbageCanSaveRequest {
            // Each field is read into a local one by one in write order, because the list needs a
            // loop before the constructor can be called.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val mapType = parcel.readString()
            val garbageCanTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
            val garbageCanSpecId = if (parcel.readInt() == 0) null else parcel.readInt()
            val deptId = if (parcel.readInt() == 0) null else parcel.readInt()
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val position = parcel.readString()
            val bdLongitude = parcel.readString()
            val bdLatitude = parcel.readString()
            val remark = parcel.readString()
            var childList: ArrayList<ChildGarbageCan>? = null
            // A marker of 0 leaves childList null, which is distinct from an empty list. An empty
            // list writes 1 then 0 and comes back as an empty ArrayList.
            if (parcel.readInt() != 0) {
                val childCount = parcel.readInt()
                childList = ArrayList(childCount)
                for (i in 0 until childCount) {
                    // Each child is rebuilt from the current parcel position. Its reader must
                    // consume exactly what its writer produced, or every later child and field
                    // shifts.
                    childList.add(ChildGarbageCan.CREATOR.createFromParcel(parcel))
                }
            }
            return GarbageCanSaveRequest(
                id, name, mapType, garbageCanTypeId, garbageCanSpecId, deptId, count,
                position, bdLongitude, bdLatitude, remark, childList
            )
        }

        override fun newArray(size: Int): Array<GarbageCanSaveRequest?> {
            return arrayOfNulls(size)
        }
    }

}
