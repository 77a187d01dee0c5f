package com.evbelor.initialize

import android.app.Application
import app.auth.TokenHolder
import app.session.SessionManager
import com.evbelor.im.core.xmpp.ImCore
import com.evbelor.im.core.xmpp.ImExecutor
import com.evbelor.im.core.xmpp.XMPPClient
import com.evbelor.rnbridge.imkit.module.RNBroadcastModule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart
import testing.ImHost
import testing.RnHost

/** Needs the IM server stand-in (stubs/prosody) with user 1001 / token1001. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImStartTest {
    private val server = AppStart.server()

    @After
    fun stop() {
        ImCore.get().stopImService()
        server.stop()
    }

    @Test
    fun theStartLogsTheUserInToTheImServerAndTheLogoutStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        val im = ImHost(app, server, "1001")
        val js = RnHost(app)
        RNBroadcastModule(js.context).initialize()

        im.waitConnected()
        im.waitFor("the connected status reaches JS") {
            js.events.contains("rn_receive_xmpp_status_change" to "{\"status\":0}")
        }

        // The session ends (as on an invalid token): IM stops. (A stop while an IM task runs
        // drops the queued disconnect: ImCore.stopImService clears the queue.)
        im.waitFor("the IM tasks are done") { !ImExecutor.get().isExecuting() }
        synchronized(SessionManager) {
            SessionManager.dispatchUserId()
            TokenHolder.clearToken()
        }
        im.waitFor("disconnected") { !XMPPClient.get().isConnected() }
    }
}
