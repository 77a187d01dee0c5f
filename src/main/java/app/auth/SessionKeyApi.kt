/*
 * Retrofit service that posts request parameters to the session-key refresh endpoint with a
 * Domain-Name header and suspends until the wrapped token response returns.
 */
package app.auth

import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TokenResp
import com.evbelor.basic.model.TYRequestParams
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SessionKeyApi {

    @POST("cif-login/cif/loginService/refreshSessionKey")
    @Headers("Domain-Name:evbelor")
    suspend fun refreshSessionKey(@Body params: TYRequestParams): BasicResponse<TokenResp>
}
