/*
 * Refreshes the session key with a blocking call, one caller at a time. requestToken takes the
 * session key the caller last saw. It skips the network when there is no token or when that key
 * has already changed. Otherwise it sends the current token and operator number to the refresh
 * endpoint. The response passes through TokenResponseFlow, so TokenHolder saves or clears the
 * token before the response is returned.
 */
package app.auth

import app.device.DeviceParams
import app.dispatch.AppGlobals
import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TokenResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import java.util.UUID
import java.util.concurrent.Semaphore

internal object TokenRefreshManager {

    val tokenLock = Semaphore(1)

    fun requestToken(sessionKey: String?): BasicResponse<TokenResp> {
        var response = BasicResponse<TokenResp>(success = false)
        // The single permit lets only one refresh run at a time, and releasing it in finally keeps
        // it from being held if the call throws.
        tokenLock.acquire()
        try {
        val currentToken = TokenHolder.token?.token
        // Without a token there is nothing to refresh; if the caller's session key is
        // no longer the current one, another caller has already refreshed it.
        if (currentToken.isNullOrEmpty()) {
            response = BasicResponse(success = false)
        } else if (TokenHolder.currentSessionKey() != sessionKey) {
            response = BasicResponse(success = true)
        } else {
            // runBlocking holds the calling thread until the request, which runs on the IO
            // dispatcher, has been collected.
            runBlocking {
                val refreshFlow = async {
                    TokenResponseFlow(
                        flow {
                            emit(
                                AppGlobals.sessionKeyApi.refreshSessionKey(
                                    DeviceParams.buildDeviceParams()
                                        .param("token", TokenHolder.token?.token)
                                        .param("operatorNo", TokenHolder.currentOperatorNo())
                                        .param("traceLogId", UUID.randomUUID().toString())
                                )
                            )
                        }.flowOn(Dispatchers.IO)
                    )
                }
                // Any exception from the request or from the token handling upstream becomes a
                // failed response instead of propagating.
                refreshFlow.await().catch {
                    response = BasicResponse(success = false)
                }.collect {
                    response = it
                }
            }
        }
        } finally {
            tokenLock.release()
        }
        return response
    }
}
