/*
 * Carries one device entry for a user and lets Android pass it between components as a Parcel.
 * writeToParcel writes the thirteen fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two sequences must change together.
 */
package com.evbelor.hospital.module.home.data.net.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户设备信息
 */
data class UserDeviceItem(
    val appId: String?,
    val userId: Long?,
    val productCode: String?,
    val productName: String?,
    val deviceName: String?,
    val interestsCode: String?,
    val bindStatus: String?,
    val busiType: String?,
    val deviceInfo: String?,
    val deviceSn: String?,
    val platform: String?,
    val extInfo: String?,
    val bindTime: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserDeviceItem> {
        override fun createFromParcel(parcel: Parcel): UserDeviceItem {
            // Rebuilds the item by position; the second value is read as an int flag, then a long
            // only when the flag is nonzero, matching how writeToParcel stores userId.
            return UserDeviceItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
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

        override fun newArray(size: Int): Array<UserDeviceItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appId)
        // A nullable Long has no direct Parcel form, so a 0 flag marks null and a 1 flag comes
        // before the value; for example, userId 42 writes 1 then 42.
        if (userId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(userId!!)
        }
        out.writeString(productCode)
        out.writeString(productName)
        out.writeString(deviceName)
        out.writeString(interestsCode)
        out.writeString(bindStatus)
        out.writeString(busiType)
        out.writeString(deviceInfo)
        out.writeString(deviceSn)
        out.writeString(platform)
        out.writeString(extInfo)
        out.writeString(bindTime)
    }
}
