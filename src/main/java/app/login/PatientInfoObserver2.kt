/*
 * Forwards each patient info response to MainViewModel.patientInfoLiveData through postValue,
 * which may be called from any thread. Errors are dropped with no effect.
 */
package app.login

import com.evbelor.hospital.module.home.data.net.response.PatientInfoResp
import rx.SilentObserver

class PatientInfoObserver2(
    private val viewModel: MainViewModel,
) : SilentObserver<Any>() {

    override fun onNext(t: Any) {
        t as PatientInfoResp
        viewModel.patientInfoLiveData.postValue(t)
    }

    override fun onError(e: Throwable) {
    }
}
