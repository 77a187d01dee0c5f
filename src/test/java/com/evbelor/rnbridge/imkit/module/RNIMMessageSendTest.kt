/*
 * Walks a text message from the page to the server and back. sendMessage settles its promise once
 * the message is stored and resolves with the same uuid. Later the server's ack arrives as a
 * broadcast event. The uuid ties the promise, the ack event and the stored row together. After the
 * ack the row has status 1 and a positive msgId, which the page also receives as realMsgId.
 */
package com.evbelor.rnbridge.imkit.module

import com.evbelor.im.business.internal.room.RoomDatabase
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart
import testing.ImHost
import testing.rn.RnHost
import testing.rn.ShadowArguments
import testing.rn.TestPromise

/** Needs the IM server stand-in (stubs/prosody) with user 1001 / token1001. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class RNIMMessageSendTest {
    private val server = AppStart.server()

    @After
    fun stop() = ImHost.stop(server)

    @Test
    fun aPageSendsATextMessageAndTheServersAckReachesIt() {
        AppStart.agreedToPrivacy()
        val js = RnHost(RuntimeEnvironment.getApplication())
        // Initialized before login and before the send, so the later ack event lands in js.events.
        js.module<RNBroadcastModule>().initialize()
        ImHost.login(server, "1001")
        ImHost.waitConnected()

        val sent = TestPromise()
        js.module<RNIMMessageModule>().sendMessage(
            JavaOnlyMap.of(
                "messageContent", "hello", "messageSubType", 1, "messageType", 1, "messageTo", 1002,
                "messageChatTime", System.currentTimeMillis(), "uuid", "uuid-send-1", "personId", 501
            ),
            sent
        )
        // settled only means the promise finished; the cast on the next line fails if it was
        // rejected instead.
        ImHost.waitFor("the message is stored") { sent.settled }
        assertEquals("uuid-send-1", (sent.resolved as ReadableMap).getString("uuid"))

        ImHost.waitFor("the server's ack reaches the page") {
            js.events.any { it.first == "rn_receive_ack_message_broadcast_event" }
        }
        val ack = JSONObject(js.events.first { it.first == "rn_receive_ack_message_broadcast_event" }.second as String)
        assertEquals("uuid-send-1", ack.getString("uuid"))
        assertEquals(1, ack.getInt("status"))
        // The row is looked up by uuid because its msgId is only known once the ack has come in.
        val stored = RoomDatabase.getMessageSendDaoFact().getMessageImByUUid("uuid-send-1")
        assertEquals(1, stored.status)
        assertTrue(stored.msgId > 0)
        assertEquals(stored.msgId, ack.getLong("realMsgId"))
    }
}
