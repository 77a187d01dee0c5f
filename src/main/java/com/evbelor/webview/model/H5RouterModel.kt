/*
 * Holds serializable route data: a target URL, an optional title and a nullable nav-header flag
 * that defaults to false.
 */
package com.evbelor.webview.model

import java.io.Serializable

class H5RouterModel(
    val url: String,
    val title: String? = null,
    var isShowNavHeader: Boolean? = false
) : Serializable
