/*
 * Holds one HealthApiService, built by Retrofit with Gson bodies and RxJava2 call types.
 */
package app.api.auth

import app.dispatch.AppGlobals
import app.network.api.HealthApiService
import app.network.ClientFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AuthApiHolder {
    /**
     * Created on first access of the object, so AppGlobals.networkConfig.basicUrl must already be
     * set by then; Retrofit rejects a base URL that does not end in a slash.
     */
    val authApi: HealthApiService =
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
            .create(HealthApiService::class.java)
}
