/*
 * Serializable image result; size, height and width are nullable but default to 0, and mime
 * defaults to image/jpeg.
 */
package com.evbelor.commonui.enter.params

data class ImageData(
    val path: String,
    val size: Long? = 0,
    val height: Int? = 0,
    val width: Int? = 0,
    val mime: String = "image/jpeg"
) : ResultData
