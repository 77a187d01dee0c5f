/*
 * Immutable pair of strings, compared by value as a data class.
 */
package com.evbelor.hospital.module.home.data.net.response

data class GraphCaptcha(
    val graphCaptcha: String,
    val graphCaptchaKey: String
)
