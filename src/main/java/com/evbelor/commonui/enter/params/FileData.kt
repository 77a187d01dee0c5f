/*
 * Serializable file result through ResultData; only path is required, and the other fields default
 * to empty, zero or null.
 */
package com.evbelor.commonui.enter.params

data class FileData(
    val path: String,
    val name: String = "",
    val size: Int = 0,
    val mime: String? = null,
    val suffix: String? = null
) : ResultData
