package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evbelor.basic.model.SmsLogin
import com.evbelor.hospital.module.home.data.net.response.VerificationCodeResp
import viewmodel.BaseViewModel

/**
 * Holds state only; no requests are made here.
 */
class SmsLoginViewModel(application: Application) : BaseViewModel(application) {
    val messageLive: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Each short name points to the same MutableLiveData object as its Live field, so both reach
     * the same observers.
     */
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
}
