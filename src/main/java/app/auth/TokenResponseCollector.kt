package app.auth

import app.session.SessionManager
import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TokenResp
import kotlinx.coroutines.flow.FlowCollector

internal class TokenResponseCollector(
    private val collector: FlowCollector<BasicResponse<TokenResp>>
) : FlowCollector<BasicResponse<TokenResp>> {

    // Drops the session on an invalid token, stores the refreshed token on success,
    // then passes the response on unchanged.
    override suspend fun emit(value: BasicResponse<TokenResp>) {
        if ("INVALID_TOKEN" == value.errorCode) {
            // Holding the SessionManager lock keeps the user dispatch and the token clear together
            // against other code locked on it.
            synchronized(SessionManager) {
                SessionManager.dispatchUserId()
                TokenHolder.clearToken()
            }
        } else if (value.success) {
            val tokenResp = value.result
            if (tokenResp != null) {
                TokenHolder.saveToken(tokenResp)
            }
        }
        // Forwarded in every case, including invalid-token and failure responses, so the caller
        // sees the server's answer.
        collector.emit(value)
    }
}
