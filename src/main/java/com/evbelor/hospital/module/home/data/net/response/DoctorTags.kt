/*
 * Holds a tag's id, name and type, each kept as a string.
 */
package com.evbelor.hospital.module.home.data.net.response

data class DoctorTags(
    var tagId: String,  //标签id
    var tagName: String, // 标签名称
    var tagType: String // 标签类型
)
