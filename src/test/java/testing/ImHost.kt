package testing

import android.os.Looper
import app.auth.TokenHolder
import com.evbelor.basic.model.TokenResp
import com.evbelor.im.business.internal.conn.ConsultXmppConnectionManager
import com.evbelor.im.business.internal.room.RoomDatabase
import com.evbelor.im.core.xmpp.ImCore
import com.evbelor.im.core.xmpp.XMPPClient
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The IM side of the app's start (MainApplication binds ImService, which Robolectric creates:
 * robolectric.bindRealServices): [login] logs [user] in as the login screens do (the IM server
 * stand-in knows user 1001 by token1001, 1002 by token1002), and the host's part of Android that
 * Robolectric leaves out: the service starts the app sends reach the bound ImService. The IM server
 * and the client's threads are real, so waits are long (30 s).
 */
object ImHost {
    private var starts = 0

    /** A login's answer stored as the login screens store it: the app's token listeners start IM. */
    fun login(server: BackendServer, user: String) {
        server.addAccount(user, "1380000$user")
        val (token, sessionKey) = server.login(user, "token$user")
        TokenHolder.saveToken(TokenResp(sessionKey, token, user))
    }

    /** Hands the app's service starts to the bound ImService until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            val service = ConsultXmppConnectionManager.get().imXmppConnection.getImService()
            if (service != null) {
                while (true) {
                    val intent = shadowOf(app).nextStartedService ?: break
                    // a bind is recorded as a start too: only real starts (with an action) run
                    if (intent.action != null) service.onStartCommand(intent, 0, ++starts)
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out: $what")
            Thread.sleep(50)
        }
    }

    /** The end of an IM test: IM stopped, its store closed, the backend stand-in stopped. */
    fun stop(server: BackendServer) {
        ImCore.get().stopImService()
        RoomDatabase.close()
        server.stop()
    }

    fun waitConnected() = waitFor("logged in to the IM server") { XMPPClient.get()?.isConnectedAndAuthenticated() == true }
}
