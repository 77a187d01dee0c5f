/*
 * Runs phone-number login. A graph captcha is fetched on start; on "next" the number and the
 * agreement box are checked, and the server is asked to send an SMS code. Requests run as
 * coroutines that report into CaptchaViewModel, and this activity only observes its LiveData. A
 * captcha answer replaces the image and its key; a code answer opens PhoneCodeActivity and starts
 * the button countdown. binding is lateinit and is set only in initPreConfig, so initView and
 * initData, which both read it, must run after it.
 */
package com.evbelor.hospital.module.home.ui.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.audio.ViewClickListener
import app.constants.Constants
import app.device.DeviceParams
import app.login.ActionClickListener
import app.login.CaptchaViewModel
import app.login.ClickListenerDispatcher
import app.login.CountdownTickLambda
import app.login.NextButtonResetAction
import app.login.ProtocolClickListener
import app.login.getGraphCaptchaCoroutine
import app.login.sendVerificationCodeCoroutine
import app.permission.ClickHandler
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.net.response.GraphCaptcha
import com.evbelor.hospital.module.home.data.net.response.VerificationCodeResp
import com.evbelor.hospital.module.home.sensors.bean.MobileInputNextTrack
import com.evbelor.hospital.module.home.sensors.bean.MobileInputTrack
import com.rxjava.rxlife.life
import databinding.ActivityBindPhoneIncludeBinding
import databinding.ActivityLoginBinding
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import sensors.TrackReporter

/**
 * Phone-number login: the number and a graph captcha; "next" asks the server for an SMS code and
 * opens PhoneCodeActivity, then locks the button for 60 s. Started from QuickLoginActivity's
 * "other login".
 */
class LoginActivity : BaseActivity() {

    /**
     * Created on first use and scoped to this activity by ViewModelProvider, so it and its
     * LiveData outlive a configuration change.
     */
    val viewModel: CaptchaViewModel by lazy {
        ViewModelProvider(this).get(CaptchaViewModel::class.java)
    }
    lateinit var binding: ActivityLoginBinding

    /** The key of the graph captcha on screen; sent back with the typed captcha. */
    var graphCaptchaKey: String? = null

    override fun initPreConfig() {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // The included header layout is bound from the same root view to reach its back button.
        ActivityBindPhoneIncludeBinding.bind(binding.root).back.setOnClickListener(unnamed.ClickHandler(this, 2))
        binding.ivClearPhone.setOnClickListener(ActionClickListener(this, 0))
        binding.captchaImage.setOnClickListener(ClickHandler(this, 3))
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivClearPhone.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.nextButton.setOnClickListener { next() }

        val color = ContextCompat.getColor(this, R.color.colorBlue2)
        // Each setClickSpan applies to the text appended just before it. The order of the append
        // and setClickSpan calls therefore decides which words run which listener.
        SpanUtils.with(binding.loginAgreementLayout.tvAgreement)
            .append(getString(R.string.sign_in_agreed))
            .append(getString(R.string.user_services_agreement))
            .setClickSpan(color, false, ViewClickListener(this, 2))
            .append(getString(R.string.legal_notice_agreement))
            .setClickSpan(color, false, app.video.ActionClickListener(this, 2))
            .append(getString(R.string.privacy_notice_agreement))
            .setClickSpan(color, false, ClickListenerDispatcher(this, 0))
            .append(getString(R.string.protect_children_rule))
            .setClickSpan(color, false, ProtocolClickListener(this, 0))
            .append(getString(R.string.create_an_account))
            .create()
    }

    override fun initData() {
        TrackReporter.track2(MobileInputTrack(), "MobileInput")
        viewModel.graphCaptchaResultExposed.observe(this, Observer { captcha: GraphCaptcha ->
            graphCaptchaKey = captcha.graphCaptchaKey
            // The captcha text is a data URI, so only the part after the first comma is
            // Base64-decoded, e.g. "prefix,DATA" keeps "DATA". Text with no comma is decoded
            // whole.
            val bytes = Base64.decode(captcha.graphCaptcha.substringAfter(","), Base64.DEFAULT)
            binding.captchaImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        })
        viewModel.verificationCodeResultExposed.observe(this, Observer { resp: VerificationCodeResp ->
            val intent = Intent(this, PhoneCodeActivity::class.java)
            // The number is read from the field when the answer arrives, not when next was
            // pressed, so PhoneCodeActivity receives any edit made in between.
            intent.putExtra("userPhone", binding.phoneInput.text.toString())
            intent.putExtra("verificationSeqNo", resp.verificationSeqNo)
            startActivity(intent)
            // The countdown starts only once the server has answered with a sequence number, not
            // on the tap itself.
            startCountdown()
        })
        viewModel.toastMessageExposed.observe(this, Observer { showToast(it ?: "") })
        viewModel.loadingStateExposed.observe(this, Observer {
            if (it) showLoadingDialog() else dismissLoadingDialog()
        })
        requestGraphCaptcha()
    }

    /** Asks the server for a new graph captcha (also on a tap on the captcha image). */
    fun requestGraphCaptcha() {
        val params: TYRequestParams = DeviceParams.buildDeviceParams()
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first. Its result comes back only through the view model's LiveData.
        lifecycleScope.launch { getGraphCaptchaCoroutine(params, viewModel) }
    }

    private fun next() {
        val phone = binding.phoneInput.text.toString()
        // The number format is checked first, then the agreement box; either failure shows its own
        // toast and sends nothing. The tracking event fires only when both pass.
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast(getString(R.string.enter_the_correct_phone_number))
            return
        }
        if (!binding.loginAgreementLayout.agreeCheckBox.isChecked) {
            showToast(getString(R.string.login_agree_protocol_prompt))
            return
        }
        TrackReporter.track2(MobileInputNextTrack(), "MobileInputNext")
        // graphCaptchaKey stays null until the first captcha answer arrives. The typed captcha is
        // sent as it stands, even when empty.
        val params: TYRequestParams = DeviceParams.buildDeviceParams()
            .param("mobileNo", phone)
            .param("graphCaptcha", binding.captchaInput.text.toString())
            .param("graphCaptchaKey", graphCaptchaKey)
            .param("source", Constants.SOURCE)
            .param("appClassification", Constants.APP_CLASSIFICATION)
        lifecycleScope.launch { sendVerificationCodeCoroutine(params, viewModel) }
    }

    /** 60 s on the next button: its label counts down, then it is enabled again. */
    fun startCountdown() {
        val tick = CountdownTickLambda(this)
        // intervalRange(0, 60, 0, 1 s) emits 0 through 59, the first at once and then one per
        // second. The tick therefore runs 60 times over about 59 seconds, and the reset action
        // runs on completion. life(this) ties the stream to the activity's lifecycle.
        Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { tick(it) }
            .doOnComplete(NextButtonResetAction(this))
            .life(this)
            .subscribe()
    }
}
