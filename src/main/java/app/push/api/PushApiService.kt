/*
 * Declares two suspend POST endpoints used for push messaging, each sending a TYRequestParams body
 * through the Retrofit converter.
 */
package app.push.api

import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.notification.data.net.BaseStatusResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PushApiService {

    /**
     * 获取推送需要跳转的url consultbrain/consultApi/getAppPushIMJumpUrl
     */
    @Headers(
        "Domain-Name: evbelor",
    )
    /**
     * The jump URL inside the wrapper may be null, so callers need a fallback target.
     */
    @POST("consultbrain/consultApi/getAppPushIMJumpUrl")
    suspend fun getPushImJumpUrl(@Body body: TYRequestParams): BasicResponse<String?>

    /**
     * 消息推送使用
     * message-center-product/api/app-device/login
     */
    @Headers(
        "Domain-Name: evbelor"
    )
    /**
     * The reply uses BaseStatusResponse, a different wrapper from the call above.
     */
    @POST("message-center-product/api/app-device/login")
    suspend fun loginAppDevice(@Body body: TYRequestParams): BaseStatusResponse<Boolean>
}
