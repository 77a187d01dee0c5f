/*
 * Video list request that carries a path string and a RequestParams object.
 */
package com.evbelor.hospital.module.home.data.net.request

data class VideoListReq(
    var path: String,
    var requestParam: RequestParams // 请求参数
):BaseReq()
