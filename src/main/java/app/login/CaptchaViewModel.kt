/*
 * Holds the LiveData a captcha screen observes: the verification code result, the graph captcha,
 * toast text and a loading flag. Each ...Exposed property is the same instance as its plain
 * counterpart, not a read-only copy, so a value posted through either name reaches all observers.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evbelor.hospital.module.home.data.net.response.GraphCaptcha
import com.evbelor.hospital.module.home.data.net.response.VerificationCodeResp
import viewmodel.BaseViewModel

class CaptchaViewModel(application: Application) : BaseViewModel(application) {

    val verificationCodeResult = MutableLiveData<VerificationCodeResp>()
    val verificationCodeResultExposed: MutableLiveData<VerificationCodeResp> = verificationCodeResult

    val toastMessage = MutableLiveData<String>()
    val toastMessageExposed: MutableLiveData<String> = toastMessage

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateExposed: MutableLiveData<Boolean> = loadingState

    val graphCaptchaResult = MutableLiveData<GraphCaptcha>()
    val graphCaptchaResultExposed: MutableLiveData<GraphCaptcha> = graphCaptchaResult

}
