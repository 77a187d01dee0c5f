/*
 * Banner display metadata; every field is nullable.
 */
package com.evbelor.hospital.module.home.data.net.response

data class BannerMetaInfo(
    val bizId: String?,
    val bizKey: String?,
    val bizType: String?,
    val display:Boolean? =false,
    val displayDirection: String?,
    val displayIcon: String?,
    val jumpUrl: String?,
    val priority: Int?
)
