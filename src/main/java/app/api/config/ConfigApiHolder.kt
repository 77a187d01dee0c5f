/*
 * Holds one PushApiService, built by Retrofit with Gson conversion and RxJava2 call types against
 * the same base URL that AuthApiHolder reads.
 */
package app.api.config

import app.dispatch.AppGlobals
import app.push.api.PushApiService
import app.network.ClientFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ConfigApiHolder {
    /**
     * Initialized on first access and reads basicUrl at that moment; the client built here is a
     * separate instance from AuthApiHolder's.
     */
    val configApi: PushApiService =
        Retrofit.Builder()
            .baseUrl(
                AppGlobals.networkConfig.basicUrl,
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                ClientFactory.newClientBuilder().build(),
            )
            .build()
            .create(PushApiService::class.java)
}
