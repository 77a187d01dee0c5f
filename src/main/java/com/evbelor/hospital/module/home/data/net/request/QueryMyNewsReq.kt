/*
 * Request extending BaseReq with two required strings: product number and version.
 */
package com.evbelor.hospital.module.home.data.net.request

data class QueryMyNewsReq(
    var productNo: String,
    /**
     * 消息组件版本号
     */
    var msgVersion: String

) : BaseReq()
