package app.api.config

import app.dispatch.AppGlobals
import app.push.api.PushApiService
import dg.b0_2
import eg.h_2
import fg.a_2
import network.ClientFactory

object ConfigApiHolder {
    /**
     * Built once, on first access to this object; basicUrl is read only then, and later changes to
     * it are not seen.
     */
    val configApi: PushApiService =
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
            .b(PushApiService::class.java)
}
