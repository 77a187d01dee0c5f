/*
 * Holds the SMS-login screen's state as LiveData and starts the code and login requests. Each
 * second name for a field refers to the same LiveData instance, so a post under one name reaches
 * observers of every alias.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evbelor.basic.model.SmsLogin
import com.evbelor.hospital.module.home.data.net.response.VerificationCodeResp
import com.evbelor.basic.model.TYRequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * State of the SMS-code screen (PhoneCodeActivity); the requests run in SmsLoginCoroutine and
 * VerificationCodeCoroutine.
 */
class SmsLoginViewModel(application: Application) : BaseViewModel(application) {
    val messageLive: MutableLiveData<String> = MutableLiveData<String>()
    val message = messageLive
    val loadingLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loading = loadingLive

    // 使用验证码登录
    val smsLoginLive: MutableLiveData<SmsLogin?> = MutableLiveData<SmsLogin?>()
    val smsLogin = smsLoginLive

    // 获取短信验证码
    val verificationCodeLive: MutableLiveData<VerificationCodeResp?> = MutableLiveData<VerificationCodeResp?>()
    val verificationCode = verificationCodeLive

    val captchaLive: MutableLiveData<String?> = MutableLiveData<String?>()
    val captcha = captchaLive

    // the names PhoneCodeActivity reads the same state by
    val loginError = messageLive
    val loginResult = smsLoginLive
    /**
     * errorMessage aliases captchaLive, not messageLive; loginError is the name that shares
     * messageLive.
     */
    val errorMessage = captchaLive

    /**
     * Must be called from a coroutine; it returns whatever the helper's run returns.
     */
    suspend fun smsLogin(params: TYRequestParams) = SmsLoginCoroutine(params, this).run()

    /**
     * The caller supplies the coroutine; getVerificationCode below is the version that launches
     * its own.
     */
    suspend fun sendVerificationCode(params: TYRequestParams) = VerificationCodeCoroutine(params, this).run()

    fun getVerificationCode(params: TYRequestParams) {
        // Launched in GlobalScope, so the request is not tied to the view model's lifecycle and
        // keeps running after the screen goes away.
        GlobalScope.launch(Dispatchers.Main) { sendVerificationCode(params) }
    }
}
