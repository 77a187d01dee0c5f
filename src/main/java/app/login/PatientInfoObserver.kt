/*
 * Publishes patient info from an RxJava stream to patientInfo. Errors only trigger login when the
 * message contains "Token missing".
 */
package app.login

import app.scheme.LoginNavigator
import com.evbelor.hospital.module.home.data.net.response.PatientInfoResp
import rx.SilentObserver

class PatientInfoObserver(private val viewModel: DeviceBindViewModel) : SilentObserver<Any>() {

    override fun onNext(patientInfo: Any) {
        viewModel.patientInfo.postValue(patientInfo as PatientInfoResp)
    }

    /**
     * Other errors are not posted anywhere, so the UI gets no error signal from this observer.
     */
    override fun onError(throwable: Throwable) {
        if (throwable.message?.contains("Token missing", false) == true) {
            LoginNavigator.requireLogin(null)
        }
    }
}
