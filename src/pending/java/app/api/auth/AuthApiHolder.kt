package app.api.auth

import app.dispatch.AppGlobals
import app.network.api.HealthApiService
import dg.b0_2
import eg.h_2
import fg.a_2
import network.ClientFactory

object AuthApiHolder {
    /**
     * Built once, on first access to this object; basicUrl is read only then, and later changes to
     * it are not seen.
     */
    val authApi: HealthApiService =
        b0_2.b()
            .c(
                AppGlobals.networkConfig.basicUrl,
            )
            .b(a_2.a())
            .a(h_2())
            .e(
                ClientFactory.newClientBuilder().build(),
            )
            .d()
            .b(HealthApiService::class.java)
}
