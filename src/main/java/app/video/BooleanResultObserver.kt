/*
 * Subscribes to a Boolean request and ignores the result; an error whose message contains "Token
 * missing" sends the user to login, and any other error is printed.
 */
package app.video

import app.scheme.LoginNavigator
import app.util.StringUtils
import rx.SilentObserver

class BooleanResultObserver : SilentObserver<Boolean>() {
    override fun onError(e: Throwable) {
        if (StringUtils.contains(e.message, "Token missing", false))
            LoginNavigator.requireLogin(null)
        else
            e.printStackTrace()
    }

    override fun onNext(t: Boolean) {

    }
}
