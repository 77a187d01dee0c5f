/*
 * Declares the Retrofit endpoint that posts request params as the body and yields a BasicResponse
 * of ConfigResponse; being suspend, it must be called from a coroutine, as ConfigManager.request
 * does.
 */
package app.config

import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.mconfig.model.ConfigResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConfigApi {

    @POST("mobile-config/mobile/config/queryConfigInfoList")
    @Headers("Domain-Name: evbelor")
    suspend fun queryConfigInfoList(@Body params: TYRequestParams): BasicResponse<ConfigResponse>
}
