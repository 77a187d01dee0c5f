package com.evbelor.rnbridge.imkit.module

import android.app.Application
import com.evbelor.im.business.internal.room.RoomDatabase
import com.evbelor.im.core.xmpp.ImCore
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart
import testing.ImHost
import testing.RnHost
import testing.ShadowArguments
import testing.ShadowNativeMaps
import com.facebook.react.bridge.WritableNativeArray

/** Needs the IM server stand-in (stubs/prosody) with user 1001 / token1001. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [
        ShadowArguments::class, ShadowNativeMaps.NoLoadNativeMap::class, ShadowNativeMaps.NoLoadNativeArray::class,
        ShadowNativeMaps.NoLoadReadableNativeMap::class, ShadowNativeMaps.NoLoadReadableNativeArray::class,
        ShadowNativeMaps.Map::class, ShadowNativeMaps.Array::class,
    ]
)
class RNIMMessageStoreTest {
    private val server = AppStart.server()

    @After
    fun stop() {
        ImCore.get().stopImService()
        RoomDatabase.close()
        server.stop()
    }

    @Test
    fun aPageReadsTheHistoryAndReadsAndClearsTheUnreadCountOfAChat() {
        val app = RuntimeEnvironment.getApplication()
        server.addPerson("1001", 501)
        server.addChatMessage(501, 2001, 1001, 2001, "unread 1", false)
        server.addChatMessage(501, 2001, 1001, 2001, "unread 2", false)
        val im = ImHost(app, server, "1001")
        im.waitFor("the messages are stored") {
            RoomDatabase.getMessageSendDaoFact()?.getMessageSendByStatus(3)?.size == 2
        }
        val module = RNIMMessageModule(RnHost(app).context)
        val chat = JavaOnlyMap.of("doctorId", 2001, "personId", 501)

        val history = RnHost.RecordingPromise()
        module.person_queryHistoryMessages(
            JavaOnlyMap.of("doctorId", 2001, "personId", 501, "maxMessageId", 0, "pageSize", 20), history.promise
        )
        im.waitFor("the history") { history.resolved != null || history.rejected != null }
        val messages = ShadowNativeMaps.values(history.resolved as WritableNativeArray)
        assertEquals(listOf("unread 1", "unread 2"), (0 until messages.size()).map { messages.getMap(it)!!.getString("messageContent") }.sortedBy { it })

        val count = RnHost.RecordingPromise()
        module.person_getUnreadMessageCount(chat, count.promise)
        assertEquals(2, (count.resolved as ReadableMap).getInt("count"))

        module.person_clearUnreadMessageCount(chat, RnHost.RecordingPromise().promise)
        val after = RnHost.RecordingPromise()
        module.person_getUnreadMessageCount(chat, after.promise)
        assertEquals(0, (after.resolved as ReadableMap).getInt("count"))
    }
}
