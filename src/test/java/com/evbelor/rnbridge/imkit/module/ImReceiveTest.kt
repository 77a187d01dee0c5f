/*
 * Follows one incoming chat message from end to end. A second user sends a JSON body to the app's
 * connection, and the test expects it stored, broadcast to the React Native page and answered with
 * a consume ack. The broadcast module is initialized before login, so the page-side event is
 * recorded in js.events. The ack is read back on the peer's own connection.
 */
package com.evbelor.rnbridge.imkit.module

import com.evbelor.im.business.internal.room.RoomDatabase
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
class ImReceiveTest {
    private val server = AppStart.server()
    private val peer = Peer("1002")

    @After
    fun stop() {
        peer.close()
        ImHost.stop(server)
    }

    @Test
    fun aMessageFromAnotherUserIsStoredAckedAndReachesThePage() {
        AppStart.agreedToPrivacy()
        val js = RnHost(RuntimeEnvironment.getApplication())
        js.module<RNBroadcastModule>().initialize()
        ImHost.login(server, "1001")
        ImHost.waitConnected()

        // To the app's resource: its first presence may still be on its way.
        val message = Message(JidCreate.entityFullFrom("1001@localhost/Android"), Message.Type.chat)
        // The body is JSON whose feature field is itself a JSON string, hence the doubled
        // escaping; fromId and toId match the two users of this test.
        message.body = "{\"action\":1,\"data\":{\"fromId\":1002,\"toId\":1001,\"type\":1,\"subType\":1," +
            "\"content\":\"hi from 1002\",\"feature\":\"{\\\"did\\\":1002}\"}}"
        // The sid travels as a Jive property on the stanza, beside the body and not inside it.
        JivePropertiesManager.addProperty(message, "sid", "peer-uuid-1")
        peer.connection.sendStanza(message)

        ImHost.waitFor("the message reaches the page") {
            js.events.any { it.first == "rn_receive_message_broadcast_event" }
        }
        // Only the first matching event is parsed, and its payload is a JSON string. Its messageId
        // must equal the stored row's msgId as text, which ties the page's view to the store.
        val event = JSONObject(js.events.first { it.first == "rn_receive_message_broadcast_event" }.second as String)
        assertEquals("hi from 1002", event.getString("messageContent"))
        val stored = RoomDatabase.getMessageSendDaoFact().getMessageSendByStatus(3).single()
        assertEquals("hi from 1002", stored.msgText)
        assertEquals(stored.msgId.toString(), event.getString("messageId"))

        // The consume ack goes back to the sender (the stand-in server delivers it as a chat message).
        val ack = peer.next { it.body == "ack" }
        assertEquals(stored.msgId.toString(), JivePropertiesManager.getProperty(ack, "mid"))
        assertEquals("1001", JivePropertiesManager.getProperty(ack, "uid"))
    }
}
