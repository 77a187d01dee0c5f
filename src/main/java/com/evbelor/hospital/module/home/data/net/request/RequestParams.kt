/*
 * Parameters, not a BaseReq, with required classify; userId defaults to TokenHolder's operator
 * number, else empty.
 */
package com.evbelor.hospital.module.home.data.net.request

import app.auth.TokenHolder

data class RequestParams(
    var mediaType: String = "VIDEO",
    var classify: String,
    var userId: String = TokenHolder.currentOperatorNo() ?: ""
)
