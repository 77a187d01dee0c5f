/*
 * Keeps the last announced operator number and two listener lists. Token listeners get
 * operator-number changes, and user-id listeners get that number parsed as a Long when the session
 * ends.
 */
package app.session

import app.auth.TokenHolder

object SessionManager {

    var token: String? = null
    val tokenListeners = mutableListOf<((token:String)->Unit)>()

    private val userIdListeners = mutableListOf<((Long)->Unit)>()

    /**
     * Clearing token afterwards makes the next non-empty operator number count as a change.
     */
    fun dispatchUserId() {
        token?.toLong()?.apply {
            userIdListeners.forEach { it.invoke(this) }
        }
        token = null;
    }

    /**
     * A new listener is called at once with the current operator number, if there is one.
     */
    @Synchronized
    fun addTokenListener(listener: ((token:String)->Unit)) {
        tokenListeners.add(listener);
        TokenHolder.currentOperatorNo()?.let {
            listener.invoke(it);
        }
    }

    @Synchronized
    fun addUserIdListener(listener: ((userId:Long)->Unit)) {
        userIdListeners.add(listener);
    }

    fun isSessionValid(): Boolean {
        return if (TokenHolder.token?.token.isNullOrEmpty() || TokenHolder.currentSessionKey()
                .isNullOrEmpty()
        ) {
            synchronized(this){
                dispatchUserId()
                TokenHolder.clearToken()
            }
            false
        } else {
            true
        }
    }
}
