/*
 * Turns an SMS login result into a saved token and a LiveData post, and posts any error message to
 * the login view model.
 */
package app.login

import app.auth.TokenHolder
import com.evbelor.basic.model.SmsLogin
import com.evbelor.basic.model.TokenResp
import rx.SilentObserver

class SmsLoginObserver(private val viewModel: LoginViewModel) : SilentObserver<Any>() {
    override fun onError(e: Throwable) {
        viewModel.errorMessage.postValue(e.message)
    }

    override fun onNext(data: Any) {
        val result = data as SmsLogin
        val sessionKey = result.sessionKey ?: ""
        val token = result.token
        val operatorNo = result.operatorNo
        // The token is saved through TokenHolder only when an operator number is present, but the
        // result is posted either way. A null session key is saved as an empty string.
        if (operatorNo != null) {
            TokenHolder.saveToken(TokenResp(sessionKey, token, operatorNo))
        }
        viewModel.smsLoginResult.postValue(result)
    }
}
