/*
 * Delivers a mall order payment response to PayViewModel, or routes a failure to login or to the
 * error text.
 */
package app.login

import com.evbelor.hospital.module.home.data.net.response.MallOrderPayResp
import rx.SilentObserver
import app.scheme.LoginNavigator

class MallOrderPayObserver(private val viewModel: PayViewModel) : SilentObserver<Any>() {
    override fun onError(e: Throwable) {
        // The match is exact and case-sensitive; a null message does not match and is posted as
        // null.
        if (e.message.equals("Token missing", false)) {
            LoginNavigator.requireLogin(null)
        } else {
            viewModel.errorMessage.postValue(e.message)
        }
    }

    override fun onNext(data: Any) {
        viewModel.mallOrderPayResult.postValue(data as MallOrderPayResp)
    }
}
