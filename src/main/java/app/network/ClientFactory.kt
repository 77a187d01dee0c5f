package app.network

import app.dispatch.AppGlobals
import app.net.async.AsyncResultInterceptor
import app.net.async.NoOpLogger
import app.net.async.SigningInterceptor
import netlog.NetworkLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * The OkHttp client every API holder builds on: 30 s timeouts, the signing and async-result
 * interceptors, and body logging (silent in production).
 */
object ClientFactory {
    private const val TIME_OUT = 30L

    @JvmStatic
    fun newClientBuilder(): OkHttpClient.Builder = signedClientBuilder()
        .addInterceptor(AsyncResultInterceptor())
        .addInterceptor(
            HttpLoggingInterceptor(if (AppGlobals.networkConfig.isProdEnv) NoOpLogger() else NetworkLogger())
                .setLevel(HttpLoggingInterceptor.Level.BODY)
        )

    /** Without AsyncResultInterceptor: the async-result polling uses it, so it does not recurse. */
    @JvmStatic
    fun signedClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        .addInterceptor(SigningInterceptor())
}
