/*
 * Publishes the device-bind check result from an RxJava stream to bindResult. A "Token missing"
 * error sends the user to login, and other errors post their message to error.
 */
package app.login

import app.scheme.LoginNavigator
import com.evbelor.hospital.module.home.data.net.response.IsBindResp
import rx.SilentObserver

class IsBindObserver(private val viewModel: DeviceBindViewModel) : SilentObserver<Any>() {

    override fun onNext(resp: Any) {
        // Throws ClassCastException if the stream emits anything other than IsBindResp.
        viewModel.bindResult.postValue(resp as IsBindResp)
    }

    override fun onError(throwable: Throwable) {
        // Matching is case-sensitive. A null message fails the check and reaches the else branch.
        if (throwable.message?.contains("Token missing", false) == true) {
            LoginNavigator.requireLogin(null)
        } else {
            viewModel.error.postValue(throwable.message)
        }
    }
}
