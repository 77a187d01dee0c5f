/*
 * @Parcelize generates the Parcelable code, so this record, whose fields are all nullable, can
 * pass through an Intent or Bundle.
 */
package com.evbelor.hospital.module.home.data.net.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupInfo(
    val groupId: String?,
    val groupName: String?,
    val addPersonRemainder: Boolean?,
    val personCount: Int?,
    val personLimit: Int?
) : Parcelable
