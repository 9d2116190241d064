/*
 * Holds the session state kept in globalData: token, tenant, facility type, password, user record
 * and TTX session. It is parcelled by hand, so writeToParcel and createFromParcel must list the
 * fields in the same order and with the same types.
 */
package com.smart.sanitationToilet.model

import android.os.Parcel
import android.os.Parcelable
import com.smart.sanitationToilet.model.login.User

/**
 * 本APP中的全局变量
 */
data class GlobalDataModel(
    // 登录令牌
    var token: String = "Basic CLIENT_CREDENTIALS",
    // token标记
    var isToken: Boolean = false,
    // 租户ID
    var tenantId:String = "",
    // 设施类型ID
    var facilityTypeId: Int = 2,
    // 密码
    var password: String? = "",
    // 用户信息
    var user_info: User? = null,
    // TTX会话ID
    var TTX_JSESSIONID: String = ""
)  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        // The Boolean is stored as an int, 1 for true, and read back as true for any non-zero
        // value.
        parcel.writeInt(if (isToken) 1 else 0)
        parcel.writeString(tenantId)
        parcel.writeInt(facilityTypeId)
        parcel.writeString(password)
        // 先写入是否为空的标记，再写入用户信息
        val user_info = this.user_info
        // A 0 or 1 flag marks whether user_info follows. createFromParcel reads the flag at the
        // same position and calls User.CREATOR only when it is non-zero.
        if (user_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(TTX_JSESSIONID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalDataModel> {
        override fun createFromParcel(parcel: Parcel): GlobalDataModel {
            // token, tenantId and TTX_JSESSIONID go through !!, so a null there throws; only
            // password stays nullable.
            return GlobalDataModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GlobalDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
