/*
 * Holds one config entry: a required key and value, and optional metadata.
 */
package com.evbelor.mconfig.model

data class MobileConfig(
    val configKey: String,
    val configValue: String,
    val appType: String?,
    val bizType: String?,
    val configName: String?,
    val status: String?
)
