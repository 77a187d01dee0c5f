/*
 * Handles token refreshes under SessionManager's lock. An empty operator number ends the session
 * through dispatchUserId, a changed one is stored and sent to token listeners, and an unchanged
 * one is ignored.
 */
package app.session

import app.auth.TokenHolder

object TokenRefreshHandler : (String?) -> Unit{
    override fun invoke(token: String?) {
        synchronized(SessionManager) {
            val currentToken=TokenHolder.currentOperatorNo();
            if(currentToken.isNullOrEmpty()){
                SessionManager.dispatchUserId();
            }else if(currentToken!=SessionManager.token){
                SessionManager.token=currentToken;
                SessionManager.tokenListeners.forEach { it.invoke(currentToken) }
            }
        }
    }
}
