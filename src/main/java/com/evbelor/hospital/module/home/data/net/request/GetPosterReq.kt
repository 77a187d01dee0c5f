/*
 * Poster request whose three fields all have defaults, so it can be built with no arguments.
 */
package com.evbelor.hospital.module.home.data.net.request

data class GetPosterReq(
    var scene: String = "1",
    var title: String = "你好",
    var moduleType:String="D001",
) : BaseReq()
