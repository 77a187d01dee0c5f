/*
 * Wraps a nullable doctor name so it can be passed through a Parcel, writing and reading that
 * single string.
 */
package com.evbelor.hospital.module.home.data.net.response

import android.os.Parcel
import android.os.Parcelable

data class PrivateDoctorInfo(val name: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivateDoctorInfo> {
        override fun createFromParcel(parcel: Parcel): PrivateDoctorInfo {
            // Reads the one string back in the order writeToParcel wrote it.
            return PrivateDoctorInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<PrivateDoctorInfo?>? {
            return arrayOfNulls(size)
        }
    }
}
