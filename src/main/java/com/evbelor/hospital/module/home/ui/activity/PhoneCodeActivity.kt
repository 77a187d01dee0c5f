/*
 * Runs the SMS-code step of phone login. It shows the number the code was sent to and sends a
 * login request once every code cell is filled. It also lets the user ask for a new code after a
 * 60-second countdown. initPreConfig builds the view binding; initView and initData then wire the
 * input and resend controls and observe SmsLoginViewModel. userPhone and verificationSeqNo start
 * from the launching intent and feed both request builders. A resent code replaces
 * verificationSeqNo and restarts the countdown. A successful login goes through SmsLoginObserver,
 * which stores the token and routes on.
 */
package com.evbelor.hospital.module.home.ui.activity

import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.auth.TokenHolder
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.rxjava.rxlife.life
import com.evbelor.basic.model.SmsLogin
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.net.response.VerificationCodeResp
import com.evbelor.hospital.module.home.sensors.bean.InputFailedTrack
import com.evbelor.hospital.module.home.sensors.bean.VerificationcodeInputTrack
import com.wynsbin.vciv.VerificationCodeInputView
import app.constants.Constants
import databinding.ActivityBindPhoneIncludeBinding
import databinding.PhoneCodeBinding
import app.device.DeviceParams
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.scheme.LoginNavigator
import app.router.SchemeRouter
import sensors.TrackReporter
import app.login.SmsLoginViewModel

class PhoneCodeActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 0
    }
    /**
     * Lazy, so the ViewModel is fetched from this activity's ViewModelProvider on first use; the
     * provider hands back the same instance across configuration changes.
     */
    val viewModel: SmsLoginViewModel by lazy {
        ViewModelProvider(this).get(SmsLoginViewModel::class.java)
    }
    /**
     * Assigned only in initPreConfig; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhoneCodeBinding



    var userPhone: String? = null

    /**
     * Starts as the intent extra and is overwritten whenever a resend succeeds, so the login
     * request carries whichever sequence number was stored last.
     */
    var verificationSeqNo: String? = null

    override fun initData() {
        TrackReporter.track2(VerificationcodeInputTrack(), "VerificationcodeInput")

        userPhone = intent.getStringExtra("userPhone")
        verificationSeqNo = intent.getStringExtra("verificationSeqNo")

        // With no phone extra, the description view keeps whatever the layout gave it.
        userPhone?.let {
            val spanUtils: SpanUtils = SpanUtils.with(binding.codeDescId)
            spanUtils.append("验证码已发送到+86 ")
            // Splits an 11-character value that starts with 1 into 3-4-4 groups, e.g.
            // "13800000000" becomes "138 0000 0000"; a value that doesn't match is appended
            // unchanged.
            val pattern: Pattern = Pattern.compile("(1\\w{2})(\\w{4})(\\w{4})")
            val matcher: Matcher = pattern.matcher(it)
            spanUtils.append(matcher.replaceAll("\$1 \$2 \$3"))
            spanUtils.create()
        }

        // Each failure shows the message and records a failed-input event; the cast assumes the
        // LiveData carries a String.
        viewModel.loginError.observe(this, Observer { message: Any ->
            this.showToast(message as String)
            TrackReporter.track2(InputFailedTrack(), "VerificationcodeInput")
        })

        viewModel.loading.observe(this, Observer { loading: Any ->
            if (loading as Boolean) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })

        viewModel.loginResult.observe(this, SmsLoginObserver())

        // On a new code: store its sequence number, dispatch the verify-code event, then restart
        // the countdown so resend is disabled again.
        viewModel.verificationCode.observe(this, Observer {  response:Any? ->
            val smsResponse = response as VerificationCodeResp
            this.verificationSeqNo = smsResponse.verificationSeqNo
            SchemeRouter.dispatch(this, null, "taiyi://eventbus_VerifyCodeEvent")
            startCountdown()
        })

        viewModel.errorMessage.observe(this, Observer {  errorMsg: Any?->
            this.showToast(errorMsg as String)
        } )
    }

    override fun initView() {
        val ab: ActionBar? = this.getSupportActionBar()
        ab?.setDisplayHomeAsUpEnabled(true)

        ab?.setDisplayShowTitleEnabled(false)

        // Show the keyboard shortly after the screen opens
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed within the
            // 300 ms delay.
            delay(300)
            KeyboardUtils.showSoftInput(this@PhoneCodeActivity)
        }

        binding.verifyCode.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            /*验证码输入完成*/
            override fun onComplete(aCode: String?) {
                // A null code sends nothing. userPhone and verificationSeqNo are read when the
                // code completes, so a code typed after a resend is paired with the newest
                // sequence number.
                aCode?.let {
                    val params: TYRequestParams = DeviceParams.buildDeviceParams()
                        .param("mobileNo", userPhone)
                        .param("verificationCode", aCode)
                        .param("verificationSeqNo", verificationSeqNo)
                        .param("source", Constants.SOURCE)
                        .param("appClassification", Constants.APP_CLASSIFICATION)
                    GlobalScope.launch(Dispatchers.Main) { viewModel.smsLogin(params) }
                }

            }
            /*验证码输入中*/
            override fun onInput() {
            }
        })

        // The button is only enabled once the countdown completes. With no userPhone, a click does
        // nothing.
        binding.tvVerifyCode.setOnClickListener {
            userPhone?.let { phoneNumber ->
                val params: TYRequestParams = DeviceParams.buildDeviceParams()
                    .param("mobileNo", phoneNumber)
                    .param("source", Constants.SOURCE)
                    .param("appClassification", Constants.APP_CLASSIFICATION)
                viewModel.getVerificationCode(params)
            }
        }
        // Starting here keeps resend disabled for the first 60 seconds the screen is open.
        startCountdown()
    }

    override fun initPreConfig() {
        // Each required child is looked up in turn and id always holds the last one tried. So when
        // a lookup returns null, the thrown message names that missing view.
        val root = layoutInflater.inflate(R.layout.activity_verificationcode, null, false)
        var id = R.id.code_desc_id
        val codeDescId = ViewBindings.findChildViewById<TextView>(root, id)
        if (codeDescId != null) {
            id = R.id.code_view_id
            // code_view_id and rl_verify_code are only checked for presence; the binding keeps
            // neither.
            if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                val layout = root as ConstraintLayout
                id = R.id.rl_verify_code
                if (ViewBindings.findChildViewById<RelativeLayout>(root, id) != null) {
                    id = R.id.tv_verify_code
                    val tvVerifyCode = ViewBindings.findChildViewById<TextView>(root, id)
                    if (tvVerifyCode != null) {
                        id = R.id.verify_code
                        val verifyCode =
                            ViewBindings.findChildViewById<VerificationCodeInputView>(root, id)
                        if (verifyCode != null) {
                            binding = PhoneCodeBinding(layout, codeDescId, tvVerifyCode, verifyCode)
                            // The included header is bound from the same root, and its back view
                            // goes through onBackPressed like the action-bar home item.
                            val include = ActivityBindPhoneIncludeBinding.bind(layout)
                            include.back.setOnClickListener { onBackPressed() }
                            setContentView(binding.root)
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /*开始按钮倒计时*/
    fun startCountdown() {
        // Emits 0 through 59, starting at once and then every second. The label shows 59 - i,
        // counting 59 down to 0 while the button is disabled. Completion restores the resend text
        // and enables the button. life(this) ties the subscription to this activity's lifecycle.
        Flowable.intervalRange(
            0L, 60L, 0L,
            1L, TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { i: Long ->
                binding.tvVerifyCode.setText(
                    String.format(
                        getString(R.string.reacquire),
                        59 - i
                    )
                )
                binding.tvVerifyCode.setEnabled(false)
            }
            .doOnComplete {
                binding.tvVerifyCode.setText(R.string.resend_code)
                binding.tvVerifyCode.setEnabled(true)
            }
            .life(this)
            .subscribe()

    }

    /**
     * Generic in name only: every value is cast to SmsLogin. A null sessionKey is stored as an
     * empty string, and the token is saved before clearTaskAndRoute is called.
     */
    class SmsLoginObserver<T> : Observer<T> {
        override fun onChanged(result: T) {
            val smsLoginResp = result as SmsLogin
            TokenHolder.saveToken(
                TokenResp(
                    smsLoginResp.sessionKey ?: "",
                    smsLoginResp.token,
                    smsLoginResp.operatorNo
                )
            )
            LoginNavigator.clearTaskAndRoute(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the handler entry keyed by the same event name the new-code observer dispatches
        // to.
        SchemeRouter.handlers.remove("eventbus_VerifyCodeEvent")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in initView is treated as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
