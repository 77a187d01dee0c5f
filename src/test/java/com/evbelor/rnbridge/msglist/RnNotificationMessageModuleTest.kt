/*
 * Checks that the notification module lists the notices it took from the user's push cache, and
 * that it clears a cache it cannot parse. The cache is written under a key ending in the user id
 * before the token is saved. The test then waits for the login to read the cache into CachedNews.
 * requestData stores the notices in the IM store, and queryMessageList pages through them by
 * bizType. In the second half a truncated JSON string is written, and the next requestData must
 * leave the cached value empty.
 */
package com.evbelor.rnbridge.msglist

import app.auth.TokenHolder
import app.basic.cache.BasicDataStore
import app.scheme.CachedNews
import com.evbelor.basic.model.TokenResp
import com.evbelor.im.business.internal.room.RoomDatabase
import com.facebook.react.bridge.JavaOnlyMap
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart
import testing.rn.RnHost
import testing.rn.ShadowArguments
import testing.rn.TestPromise

/** The notification message list module: a logged-in user's notices, kept in the IM store. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class RnNotificationMessageModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppStart.server()

    @After
    fun stop() {
        RoomDatabase.close()
        server.stop()
    }

    @Test
    fun notificationListAnswersWithTheStoredNoticesOfABizType() {
        AppStart.agreedToPrivacy()
        // user 10001's push cache holds a system notice (what the app keeps of the pushes)
        val notice = JSONObject().put("msgId", "m1").put("msgTime", "2026-12-17 10:00:00").put("bizType", "system")
            .put("appTitle", "Checkup due").put("displayType", "ALL").put("subMsgs", JSONArray())
        // Builds one category of the cache: its bizType plus a news array of the given notices,
        // empty when none are passed.
        fun news(type: String, vararg items: JSONObject) = JSONObject().put("bizType", type).put("news", JSONArray(items.toList()))
        // Only systemNews holds a notice; the order and activity categories exist but are empty,
        // so the system list should have one entry.
        BasicDataStore(app, "_push_data_cache10001").saveString("_pushDataKey", JSONObject()
            .put("systemNews", news("system", notice)).put("orderNews", news("order_notice"))
            .put("activityNews", news("discount")).toString())
        TokenHolder.saveToken(TokenResp("session-key-1", "token-1", "10001"))
        AppStart.waitFor("the push cache read at login") { CachedNews.cachedValue != null }
        val module = RnHost(app).module<RNNotificationMessageModule>("RNNotificationMessageModule")

        module.requestData()

        // requestData stores the notice asynchronously and an early query can answer "[]", so each
        // poll issues a new query until one resolves with something else.
        var list = TestPromise()
        AppStart.waitFor("the notice stored and listed") {
            if (list.settled && (list.resolved as JavaOnlyMap).getString("result") != "[]") return@waitFor true
            list = TestPromise().also { module.queryMessageList(JavaOnlyMap.of("bizType", "system", "pageNumber", 0.0, "pageSize", 10.0), it) }
            false
        }
        val answer = list.resolved as JavaOnlyMap
        assertEquals(0, answer.getInt("code"))
        // result is a JSON array string whose items are themselves JSON strings, hence the double
        // parse.
        val stored = JSONObject(JSONArray(answer.getString("result")).getString(0))
        assertEquals("Checkup due", stored.getString("appTitle"))

        // a cut-off cache is printed and cleared on the next request
        val cutOff = "{\"systemNews\":{\"news\":["
        CachedNews.dataStore!!.saveString("_pushDataKey", cutOff)
        AppStart.waitFor("the cut-off cache read") { CachedNews.cachedValue == cutOff }
        module.requestData()
        AppStart.waitFor("the cut-off cache cleared") { CachedNews.cachedValue == "" }
    }
}
