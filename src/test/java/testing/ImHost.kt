package testing

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import app.basic.cache.BasicDataStore
import app.json.JsonUtils
import com.evbelor.basic.model.TokenResp
import com.evbelor.im.core.ImService
import com.evbelor.im.core.xmpp.XMPPClient
import com.evbelor.initialize.BasicModuleInit
import com.evbelor.initialize.ImInitHelper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import server.BackendServer

/**
 * The app's IM start as MainApplication runs it (BasicModuleInit, then ImInitHelper.init) with a
 * stored login of [user] (the IM server stand-in knows user 1001 by token1001, 1002 by token1002),
 * and the host's part of Android: ImService runs in this process, created when the chat client
 * binds it, and gets each start intent the app sends it. The IM server and the client's threads
 * are real, so waits are long (30 s).
 */
class ImHost(private val app: Application, server: BackendServer, user: String) {
    val service: ServiceController<ImService> = Robolectric.buildService(ImService::class.java)
    private var starts = 0

    init {
        server.addAccount(user, "1380000$user")
        val (token, sessionKey) = server.login(user, "token$user")
        BasicDataStore(app, ".token_manager")
            .saveString("cacheToken_", JsonUtils.toJson(TokenResp(sessionKey, token, user)))
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ImService::class.java), service.get().onBind(null)
        )
        BasicModuleInit.initialize(app)
        ImInitHelper.init(app)
        service.create()
    }

    /** Hands the app's service starts to ImService until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            val intent = shadowOf(app).nextStartedService
            if (intent?.component?.className == ImService::class.java.name) {
                service.withIntent(intent).startCommand(0, ++starts)
            }
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out: $what")
            Thread.sleep(50)
        }
    }

    fun waitConnected() = waitFor("logged in to the IM server") { XMPPClient.get().isConnectedAndAuthenticated() }
}
