/*
 * Tests the im/delete route. Two messages in one chat are put on the IM backend and the user logs
 * in; once both are stored locally, the route is asked to delete one by its id. The test waits for
 * both the route's answer and the store to shrink to one row, then checks for answer 0 and that
 * only the kept id remains.
 */
package app.scheme3

import app.router.SchemeCallback
import app.router.SchemeRouter
import com.evbelor.im.business.internal.room.RoomDatabase
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.ImHost
import java.net.URLEncoder

/** Needs the IM server stand-in (stubs/prosody) with user 1001 / token1001. */
@RunWith(RobolectricTestRunner::class)
class ImDeleteRouteTest {
    private val server = AppStart.server()

    @After
    fun stop() = ImHost.stop(server)

    @Test
    fun theImRouteDeletesStoredMessagesByTheirIds() {
        server.addPerson("1001", 501)
        // addChatMessage returns the message's id, which is later compared with msgId of the
        // stored rows.
        val kept = server.addChatMessage(501, 2001, 1001, 2001, "kept", false)
        val deleted = server.addChatMessage(501, 2001, 1001, 2001, "deleted", false)
        ImHost.login(server, "1001")
        ImHost.waitFor("the messages are stored") {
            // Safe calls because the DAO may be absent until login has opened the store; the
            // condition is then simply false.
            RoomDatabase.getMessageSendDaoFact()?.getMessageSendByStatus(3)?.size == 2
        }

        var answer: Int? = null
        // The value is {"msgids":[<deleted id>]}, URL-encoded as a single query value.
        val params = URLEncoder.encode(JSONObject().put("msgids", JSONArray().put(deleted)).toString(), "UTF-8")
        SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), object : SchemeCallback {
            override fun onResult(code: Int, msg: String, data: JSONObject?) { answer = code }
        }, "taiyi://im/delete?params=$params")

        ImHost.waitFor("the message is deleted") {
            // No safe call here, because the earlier wait already obtained a DAO.
            answer != null && RoomDatabase.getMessageSendDaoFact().getMessageSendByStatus(3).size == 1
        }
        assertEquals(0, answer)
        assertEquals(listOf(kept), RoomDatabase.getMessageSendDaoFact().getMessageSendByStatus(3).map { it.msgId })
    }
}
