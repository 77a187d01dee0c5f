/*
 * Logs user 1001 into the test IM server through ImHost, with the RN broadcast module initialized
 * so status events reach JS. The test waits for XMPPClient to connect and for status 0 to arrive
 * in JS, then dispatches the logout route and waits until the client is no longer connected. The
 * server is stopped after each test.
 */
package com.evbelor.initialize

import app.router.SchemeRouter
import com.evbelor.im.core.xmpp.ImExecutor
import com.evbelor.im.core.xmpp.XMPPClient
import com.evbelor.rnbridge.imkit.module.RNBroadcastModule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.ImHost
import testing.rn.RnHost

/** Needs the IM server stand-in (stubs/prosody) with user 1001 / token1001. */
@RunWith(RobolectricTestRunner::class)
class ImStartTest {
    private val server = AppStart.server()

    @After
    fun stop() {
        ImHost.stop(server)
    }

    @Test
    fun theLoginConnectsTheUserToTheImServerAndTheLogoutStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.agreedToPrivacy()
        val js = RnHost(app)
        js.module<RNBroadcastModule>().initialize()

        ImHost.login(server, "1001")
        ImHost.waitConnected()
        ImHost.waitFor("the connected status reaches JS") {
            // JS receives the event name paired with its JSON payload; status 0 is the value sent
            // for a connected client.
            js.events.contains("rn_receive_xmpp_status_change" to "{\"status\":0}")
        }

        // A stop while an IM task runs drops the queued disconnect (ImCore.stopImService clears the queue).
        ImHost.waitFor("the IM tasks are done") { !ImExecutor.get().isExecuting() }
        SchemeRouter.dispatch(app, null, "taiyi://user/logout")
        ImHost.waitFor("disconnected") { !XMPPClient.get().isConnected() }
    }
}
