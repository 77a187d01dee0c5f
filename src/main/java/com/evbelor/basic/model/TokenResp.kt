/*
 * Session values where a + b keeps b's sessionKey, and takes token and operatorNo from b unless
 * they are null.
 */
package com.evbelor.basic.model

data class TokenResp(val sessionKey: String, val token: String?, val operatorNo: String?) {
    operator fun plus(tokenResp: TokenResp): TokenResp {
        return TokenResp(
            tokenResp.sessionKey,
            tokenResp.token ?: this.token,
            tokenResp.operatorNo ?: this.operatorNo
        )
    }
}
