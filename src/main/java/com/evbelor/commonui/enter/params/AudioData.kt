/*
 * One picked media file: size, duration, path, optional name and a mime type that defaults to
 * "video".
 */
package com.evbelor.commonui.enter.params

data class AudioData(
    val size: Long = 0,
    val duration: Long = 0,
    val path: String,
    val fileName: String? = null,
    val mime: String = "video"
): ResultData
