/*
 * Holds a logged-in account's profile and flags, and flattens it into an Android Parcel so it can
 * pass between components. writeToParcel emits the fields in a fixed sequence, and the CREATOR
 * companion rebuilds a User by reading that same sequence back. The two must stay in lockstep: a
 * Parcel carries no field names, so any reordering or added field shifts every later read.
 */
package com.smart.sanitationToilet.model.login

import android.os.Parcel
import android.os.Parcelable

data class User(
    var password: String?,
    var username: String?,
    var id: Int?,
    var deptId: Int?,
    var phone: String?,
    var accountNonExpired: Boolean?,
    var accountNonLocked: Boolean?,
    var credentialsNonExpired: Boolean?,
    var enabled: Boolean?,
    var avatar: String?,
    var tenantId: Int?,
    var authorities: MutableList<String>
): Parcelable{

    // Nullable numbers and booleans are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go in directly because writeString accepts null and readString returns it as
        // null, so password, username, phone and avatar need no presence flag.
        parcel.writeString(password)
        parcel.writeString(username)
        val id = this.id
        // For example, id = 5 emits the ints 1 then 5, while a null id emits only 0, so the reader
        // takes one int for null and two otherwise.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val deptId = this.deptId
        if (deptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deptId)
        }
        parcel.writeString(phone)
        val accountNonExpired = this.accountNonExpired
        if (accountNonExpired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean itself becomes 1 for true and 0 for false, and createFromParcel turns it
            // back with != 0.
            parcel.writeInt(if (accountNonExpired) 1 else 0)
        }
        val accountNonLocked = this.accountNonLocked
        if (accountNonLocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (accountNonLocked) 1 else 0)
        }
        val credentialsNonExpired = this.credentialsNonExpired
        if (credentialsNonExpired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (credentialsNonExpired) 1 else 0)
        }
        val enabled = this.enabled
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(avatar)
        val tenantId = this.tenantId
        if (tenantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tenantId)
        }
        // Written last, with its length. authorities is non-null, so a list, possibly empty, is
        // always written.
        parcel.writeStringList(authorities)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android framework looks up a static field with that name to
     * unmarshal Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Arguments are evaluated left to right, matching the write order. Each nullable Int
            // or Boolean reads its flag first and reads the value only when the flag is nonzero.
            // The tenantId check has its branches swapped but reads the same flag-then-value pair.
            // The final !! throws if the parcel holds a null list.
            return User(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.createStringArrayList()!!
            )
        }

        /**
         * Supplies an array of the requested size, filled with nulls, for the framework to fill
         * with unmarshalled Users.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
