/*
 * OkHttp interceptor that reads each response body and uses parseAsyncKey to choose one of three
 * paths: pass the response on, retry it after a token refresh, or replace it with
 * AsyncResponseFactory.build for an async key. On a session error it refreshes the token
 * synchronously and repeats the request with fresh X-MOBILE-Token and request_time headers.
 * Because reading consumes the body, each pass-through rebuilds the response with a new body made
 * from the same string.
 */
package app.net.async

import app.auth.TokenHolder
import app.auth.TokenRefreshManager
import app.dispatch.AppGlobals
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class AsyncResultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body()
        // string() reads the whole body and closes it, so it can be read only once; a missing body
        // is treated as {}.
        val string = responseBody?.string() ?: "{}"
        val key = parseAsyncKey(string, request.url().toString(), request.headers())
        when(key){
            AsyncKey.DefaultKey -> {
                return if(TokenRefreshManager.requestToken(TokenHolder.currentSessionKey()).success){
                    response.close()
                    val newRequest = chain.request().newBuilder()
                        .removeHeader("X-MOBILE-Token")
                        .removeHeader("request_time")
                        .addHeader("X-MOBILE-Token", TokenHolder.currentSessionKey()?:"")
                        .addHeader("request_time", System.currentTimeMillis().toString())
                        .build()
                    chain.proceed(newRequest)
                }else{
                    response.newBuilder().body(responseBody?.contentType()
                        .let {
                            ResponseBody.create(it, string)
                        }).build()
                }
            }
            AsyncKey.NullKey -> {
                return response.newBuilder().body(responseBody?.contentType()
                    .let {
                        ResponseBody.create(it, string)
                    }).build()
            }
            else -> {
                response.close()
                val data = AsyncResponseFactory.build(
                    when(key.typeCode){
                        0, 1 -> {
                            if(key.getKey()?.contains("public") == true){
                                AppGlobals.asyncConfig.noLoginAsyncApi
                            }else{
                                AppGlobals.asyncConfig.needLoginAsyncApi
                            }
                        }
                        else -> {
                            AppGlobals.asyncConfig.loginAsyncApi
                        }
                    },
                    key.getKey()!!)
                return data
            }
        }
    }

    private fun parseAsyncKey(string: String, url: String, headers: okhttp3.Headers): AsyncKey {
        return try {
            // An empty body, or one that is not valid JSON, becomes NullKey and is passed through
            // unchanged.
            if (string.isEmpty()) {
                AsyncKey.NullKey
            } else {
                val jsonObject = JSONObject(string)
                val key = jsonObject.optString("asyncKey", "")
                val errorCode = jsonObject.optInt("errorCode", 0)
                val result = jsonObject.optString("result", "")
                when {
                    // An asyncType header of 1 or 2 takes priority over the body and uses the
                    // result field as the key. A non-numeric header throws, and the catch turns
                    // that into NullKey.
                    headers.get("asyncType")?.toInt() == 1 -> AsyncKey.MedicalKey(result)
                    headers.get("asyncType")?.toInt() == 2 -> AsyncKey.MiddlewareKey(result)
                    // A non-empty asyncKey in the body gives ConsultKey. Codes 105 or 106 give
                    // DefaultKey only when a token is stored and the URL is not the refresh
                    // endpoint, so the refresh call itself never triggers another refresh.
                    !jsonObject.isNull("asyncKey") && key.isNotEmpty() -> AsyncKey.ConsultKey(key)
                    (errorCode == 106 || errorCode == 105) && !url.contains("cif-login/cif/loginService/refreshSessionKey") ->
                        if (!TokenHolder.token?.token.isNullOrEmpty()) AsyncKey.DefaultKey else AsyncKey.NullKey
                    else -> AsyncKey.NullKey
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AsyncKey.NullKey
        }
    }
}
