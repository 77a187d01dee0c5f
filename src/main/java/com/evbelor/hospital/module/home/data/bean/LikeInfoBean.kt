/*
 * Holds the current and previous like flags with position and mediaId; equality compares all four.
 */
package com.evbelor.hospital.module.home.data.bean

data class LikeInfoBean(var like:Boolean, var position:Int, var mediaId:String, var preLike:Boolean)
