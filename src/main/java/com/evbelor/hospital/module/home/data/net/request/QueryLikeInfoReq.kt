/*
 * Request that extends BaseReq with a single required video id.
 */
package com.evbelor.hospital.module.home.data.net.request

data class QueryLikeInfoReq(
    var videoId: String

) : BaseReq()
