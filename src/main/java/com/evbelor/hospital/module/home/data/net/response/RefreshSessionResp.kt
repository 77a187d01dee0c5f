package com.evbelor.hospital.module.home.data.net.response

/**
 * Carries a single sessionKey string; being var, callers may overwrite it.
 */
data class RefreshSessionResp(
    var sessionKey: String,
)
