package com.evbelor.initialize

import app.auth.TokenHolder
import okhttp3.Interceptor
import okhttp3.Response

/** React Native requests carry the current session key, as the app's own requests do. */
class RNTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .removeHeader("X-MOBILE-Token")
            .addHeader("X-MOBILE-Token", TokenHolder.currentSessionKey() ?: "")
            .build()
        return chain.proceed(request)
    }
}
