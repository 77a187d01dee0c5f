/*
 * Holds the login screen's observable state: the SMS login result, error text, loading flag,
 * verification code response and message text. Each MutableLiveData has a second property whose
 * getter returns the same object, so a post through either name reaches the same observers.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evbelor.hospital.module.home.data.net.response.VerificationCodeResp
import viewmodel.BaseViewModel

class LoginViewModel(application: Application) : BaseViewModel(application) {
    val smsLoginResult = MutableLiveData<Any>()
    val smsLoginLiveData get() = smsLoginResult
    val errorMessage = MutableLiveData<String?>()
    val errorMessageLiveData get() = errorMessage
    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLiveData get() = loadingState
    val verificationCodeResult = MutableLiveData<VerificationCodeResp>()
    val verificationCodeLiveData get() = verificationCodeResult
    val messageText = MutableLiveData<String?>()
    val messageTextLiveData get() = messageText
}
