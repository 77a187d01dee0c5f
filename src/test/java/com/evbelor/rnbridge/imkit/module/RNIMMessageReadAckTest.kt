/*
 * Checks that a page's read receipt reaches the other user. The module is given a list of message
 * ids, and the peer expects an ack stanza whose properties carry those ids and the person id.
 */
package com.evbelor.rnbridge.imkit.module

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.ImHost
import testing.Peer
import testing.rn.RnHost

/** Needs the IM server stand-in (stubs/prosody) with users 1001 / token1001 and 1002 / token1002. */
@RunWith(RobolectricTestRunner::class)
class RNIMMessageReadAckTest {
    private val server = AppStart.server()
    private val peer = Peer("1002")

    @After
    fun stop() {
        peer.close()
        ImHost.stop(server)
    }

    @Test
    fun aPageSendsTheReadAckOfMessageIdsToTheSender() {
        AppStart.agreedToPrivacy()
        val js = RnHost(RuntimeEnvironment.getApplication())
        ImHost.login(server, "1001")
        ImHost.waitConnected()

        js.module<RNIMMessageModule>().sendReadACKWithMessageIds(
            JavaOnlyMap.of(
                "messageTo", 1002, "entranceDoctorId", 1002, "personId", 501,
                "messageIds", JavaOnlyArray.of(1234.0, "1235")
            )
        )
        val ack: Message = peer.next { it.body == "ack" }
        assertEquals("1234,1235", JivePropertiesManager.getProperty(ack, "messageIds"))
        // personId 501 comes back as the string property pid.
        assertEquals("501", JivePropertiesManager.getProperty(ack, "pid"))
    }
}
