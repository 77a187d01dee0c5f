/*
 * Runs one session-token refresh at a time under refreshLock. It skips the refresh when no login
 * callback is queued or a login screen is open, and otherwise hands the response to
 * SessionRefreshHandler on the main thread, which releases the lock.
 */
package app.scheme

import app.auth.TokenHolder
import app.auth.TokenRefreshManager
import app.core.ActivityRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SessionRefresher {
    suspend fun requestForRefreshSession() {
        val lock = LoginNavigator.refreshLock
        lock.acquire()
        if (LoginNavigator.pendingCallbacks.isEmpty() || !ActivityRegistry.loginActivities.isEmpty()) {
            lock.release()
        } else {
            val tokenLock = TokenRefreshManager.tokenLock
            val resp = TokenRefreshManager.requestToken(TokenHolder.currentSessionKey())
            withContext(Dispatchers.Main) { SessionRefreshHandler(resp).invoke() }
        }
    }
}
