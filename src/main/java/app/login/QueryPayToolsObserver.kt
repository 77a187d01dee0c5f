/*
 * Posts a pay tools query response to PayViewModel. A failure whose message is exactly Token
 * missing triggers the login prompt instead of an error post.
 */
package app.login

import com.evbelor.hospital.module.home.data.net.response.QueryPayToolsResp
import rx.SilentObserver
import app.scheme.LoginNavigator

class QueryPayToolsObserver(private val viewModel: PayViewModel) : SilentObserver<Any>() {
    override fun onError(e: Throwable) {
        if (e.message.equals("Token missing", false)) {
            LoginNavigator.requireLogin(null)
        } else {
            viewModel.errorMessage.postValue(e.message)
        }
    }

    override fun onNext(data: Any) {
        // The item must be a QueryPayToolsResp, or the cast throws inside onNext.
        viewModel.payToolsResult.postValue(data as QueryPayToolsResp)
    }
}
