/*
 * Holds LiveData for a login screen: the login response, toast text and a loading flag. Each
 * ...Exposed property is the same MutableLiveData object, so either name can be observed or
 * written.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evbelor.hospital.module.home.data.net.response.AuthLoginResp
import viewmodel.BaseViewModel

class LoginViewModel2(application: Application) : BaseViewModel(application) {

    val loginResult = MutableLiveData<AuthLoginResp>()
    val loginResultExposed: MutableLiveData<AuthLoginResp> = loginResult

    val toastMessage = MutableLiveData<String>()
    val toastMessageExposed: MutableLiveData<String> = toastMessage

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateExposed: MutableLiveData<Boolean> = loadingState

}
