/*
 * Wraps the refresh response flow so that each response passes through TokenResponseCollector,
 * which updates TokenHolder before the downstream collector receives the response.
 */
package app.auth

import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TokenResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TokenResponseFlow(
    private val upstream: Flow<BasicResponse<TokenResp>>
) : Flow<BasicResponse<TokenResp>> {

    override suspend fun collect(collector: FlowCollector<BasicResponse<TokenResp>>) {
        upstream.collect(TokenResponseCollector(collector))
    }
}
