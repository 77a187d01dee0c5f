/*
 * Carries an image's path, width, height and size, all required, while every other field is
 * nullable and defaults to null.
 */
package com.evbelor.commonui.model

data class CUIImageVO(

    val path: String,

    val width: Int,

    val height: Int,

    val size: Long,

    val fileName: String? = null,

    val isCompressed: Boolean? = null,

    val videoThumbnailPath: String? = null,

    val cropImageWidth: Int? = null,

    val cropImageHeight: Int? = null,

    val base64: String? = null,
)
