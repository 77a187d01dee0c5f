/*
 * Reads a chat's history and unread count through the module, then marks the chat read in two
 * steps. Two messages are seeded on the server and pulled at login, and the test waits until both
 * are stored before any query. The history resolves with a native array, read back through
 * ShadowNativeMaps. The unread count drops from 2 to 1 after marking up to the first id, then to 0
 * after clearing. The Config shadows replace React Native's native map and array classes in this
 * JVM run.
 */
package com.evbelor.rnbridge.imkit.module

import com.evbelor.im.business.internal.room.RoomDatabase
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart
import testing.ImHost
import testing.rn.RnHost
import testing.rn.ShadowArguments
import testing.rn.ShadowNativeMaps
import testing.rn.TestPromise

/** Needs the IM server stand-in (stubs/prosody) with user 1001 / token1001. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [
        ShadowArguments::class, ShadowNativeMaps.NoLoadNativeMap::class, ShadowNativeMaps.NoLoadNativeArray::class,
        ShadowNativeMaps.NoLoadReadableNativeMap::class, ShadowNativeMaps.NoLoadReadableNativeArray::class,
        ShadowNativeMaps.Map::class, ShadowNativeMaps.Array::class,
    ]
)
class RNIMMessageStoreTest {
    private val server = AppStart.server()

    @After
    fun stop() = ImHost.stop(server)

    /**
     * Passes a fresh promise and reads resolved at once, so the count must be settled by the time
     * the call returns; a null or rejected result fails the cast.
     */
    private fun unread(module: RNIMMessageModule, chat: ReadableMap) =
        (TestPromise().also { module.person_getUnreadMessageCount(chat, it) }.resolved as ReadableMap).getInt("count")

    @Test
    fun aPageReadsTheHistoryAndTheUnreadCountOfAChatAndMarksItRead() {
        server.addPerson("1001", 501)
        val first = server.addChatMessage(501, 2001, 1001, 2001, "unread 1", false)
        server.addChatMessage(501, 2001, 1001, 2001, "unread 2", false)
        AppStart.agreedToPrivacy()
        val module = RnHost(RuntimeEnvironment.getApplication()).module<RNIMMessageModule>()
        ImHost.login(server, "1001")
        ImHost.waitFor("the messages are stored") {
            RoomDatabase.getMessageSendDaoFact()?.getMessageSendByStatus(3)?.size == 2
        }
        // The doctorId and personId pair names the chat in every call below.
        val chat = JavaOnlyMap.of("doctorId", 2001, "personId", 501)

        val history = TestPromise()
        module.person_queryHistoryMessages(
            JavaOnlyMap.of("doctorId", 2001, "personId", 501, "maxMessageId", 0, "pageSize", 20), history
        )
        ImHost.waitFor("the history") { history.settled }
        val messages = ShadowNativeMaps.values(history.resolved as WritableNativeArray)
        // The contents are sorted before comparing because the history's order is not asserted.
        assertEquals(listOf("unread 1", "unread 2"), (0 until messages.size()).map { messages.getMap(it)!!.getString("messageContent") }.sortedBy { it })
        assertEquals(2, unread(module, chat))

        // read up to the first message, then all of them
        module.updateMaxReadedMessageId(JavaOnlyMap.of("doctorId", 2001, "personId", 501, "messageId", first), TestPromise())
        assertEquals(1, unread(module, chat))
        module.person_clearUnreadMessageCount(chat, TestPromise())
        assertEquals(0, unread(module, chat))
    }
}
