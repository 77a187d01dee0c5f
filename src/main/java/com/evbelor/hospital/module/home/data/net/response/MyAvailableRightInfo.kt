/*
 * Pairs a group with a private doctor and makes the pair Parcelable by writing both parts back to
 * back into one parcel.
 */
package com.evbelor.hospital.module.home.data.net.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MyAvailableRightInfo(
        val group: GroupInfo, val doctor: PrivateDoctorInfo
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MyAvailableRightInfo> {
        override fun createFromParcel(parcel: Parcel): MyAvailableRightInfo {
            // Reads in the same order writeToParcel writes, group then doctor; swapping either
            // side would misread the parcel.
            return MyAvailableRightInfo(
                    parcelableCreator<GroupInfo>().createFromParcel(parcel),
                    PrivateDoctorInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MyAvailableRightInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        group.writeToParcel(out, flags)
        doctor.writeToParcel(out, flags)
    }
}
