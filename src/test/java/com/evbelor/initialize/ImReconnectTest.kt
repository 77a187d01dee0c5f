/*
 * Logs user 1001 in against the test IM server and keeps a second logged-in user, 1002, whose chat
 * message "drop 1001" makes the server end 1001's session. The test then waits for the drop to
 * reach JS as status -1, and afterwards for a status 0 together with XMPPClient being connected
 * and authenticated again. After each test the peer is closed and the server is stopped.
 */
package com.evbelor.initialize

import com.evbelor.im.core.xmpp.XMPPClient
import com.evbelor.rnbridge.imkit.module.RNBroadcastModule
import org.jivesoftware.smack.packet.Message
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.ImHost
import testing.Peer
import testing.rn.RnHost

/** Needs the IM server stand-in (stubs/prosody) with users 1001 / token1001 and 1002 / token1002. */
@RunWith(RobolectricTestRunner::class)
class ImReconnectTest {
    private val server = AppStart.server()
    /**
     * This second account is used only to send the server the message that ends 1001's session.
     */
    private val peer = Peer("1002")

    @After
    fun stop() {
        peer.close()
        ImHost.stop(server)
    }

    @Test
    fun whenTheServerDropsTheConnectionTheClientLogsInAgain() {
        AppStart.agreedToPrivacy()
        val js = RnHost(RuntimeEnvironment.getApplication())
        js.module<RNBroadcastModule>().initialize()
        ImHost.login(server, "1001")
        ImHost.waitConnected()

        // the stand-in server ends 1001's session with a stream error (as on its shutdown)
        peer.connection.sendStanza(Message(JidCreate.domainBareFrom("localhost"), Message.Type.chat).apply { body = "drop 1001" })
        val dropped = "rn_receive_xmpp_status_change" to "{\"status\":-1}"
        ImHost.waitFor("the drop reaches JS") { js.events.contains(dropped) }
        // The event list is cut at the first drop, so the status 0 from the first login cannot
        // satisfy this wait; only a login after the drop can.
        ImHost.waitFor("logged in again") {
            js.events.drop(js.events.indexOf(dropped)).contains("rn_receive_xmpp_status_change" to "{\"status\":0}") &&
                XMPPClient.get().isConnectedAndAuthenticated()
        }
    }
}
