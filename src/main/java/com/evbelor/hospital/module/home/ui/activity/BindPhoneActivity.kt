/*
 * Runs the phone-binding screen: it inflates the layout and checks each required view by ID, wires
 * clicks and text watchers, and reacts to LoginViewModel state. Text from the two EditTexts flows
 * through updateSubmitState, which decides whether the bind button is enabled. The view model
 * sends back login success, errors, loading state, verification-code replies and messages through
 * LiveData observers. A code reply starts a 60-tick, one-second countdown on the main thread.
 * binding and loginBinding are lateinit and set only in initPreConfig, so initView, which reads
 * both, needs initPreConfig to have run first.
 */
package com.evbelor.hospital.module.home.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.scheme.LoginNavigator
import app.video.ActionClickListener
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.rxjava.rxlife.life
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.net.response.VerificationCodeResp
import com.evbelor.hospital.module.home.sensors.bean.BindMobilePageTrack
import ea.AgreementClickListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ob.ActivityBindPhoneIncludeBinding
import ob.BindPhoneBinding
import ob.LoginAgreementBinding
import sensors.TrackReporter
import app.login.ActionRunner
import app.login.BindPhoneCountdownAction
import app.login.LoginViewModel
import app.login.CallbackConsumer
import app.audio.ViewClickListener
import unnamed.ActivityClickListener
import unnamed.ClickHandler
import unnamed.MultiClickListener

class BindPhoneActivity : BaseActivity() {

    /**
     * Assigned only in initPreConfig; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BindPhoneBinding
    /**
     * Points at the included agreement layout inside binding, copied from
     * binding.loginIncludeLayout after setContentView.
     */
    lateinit var loginBinding: LoginAgreementBinding

    /**
     * Created lazily on first access and scoped to this activity through ViewModelProvider, so it
     * lasts across configuration changes while the activity is alive.
     */
    val viewModel: LoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    /**
     * Holds the latest verification-code reply; it stays null until the first reply arrives.
     */
    var verificationCodeResp: VerificationCodeResp? = null


    companion object {
        /**
         * Integer tags passed along with this activity to the click listeners below; each listener
         * receives one of these two values.
         */
        const val ONE = 1
        const val TWO = 2

        /**
         * Enables the bind button only when both lengths match exactly. For example, a
         * 10-character phone number with a 6-character code leaves it disabled, and 11 plus 6
         * enables it.
         */
        private fun updateSubmitState(activity: BindPhoneActivity) {
            val phoneNumber = activity.binding.etPhoneNumber.text.toString()
            val code = activity.binding.etVerifyCode.text.toString()
            val isEnable: Boolean = phoneNumber.length == 11 && code.length == 6
            activity.binding.tvBind.isEnabled = isEnable
        }
    }

    override fun initData() {
        // Reports the bind-mobile page view as soon as data setup begins.
        TrackReporter.track2(BindMobilePageTrack(), "BindMobilePage")

        // On SMS login success, shows a toast and then routes through LoginNavigator with false as
        // its argument.
        viewModel.smsLoginLiveData.observe(this) {
            showToast(getString(R.string.login_success))
            LoginNavigator.clearTaskAndRoute(false)
        }
        viewModel.errorMessageLiveData.observe(this) { showToast(it)}

        // Shows the loading dialog while the view model reports true and hides it when it reports
        // false.
        viewModel.loadingStateLiveData.observe(this){
            if (it){
                showLoadingDialog()
            }else{
                dismissLoadingDialog()
            }
        }
        viewModel.verificationCodeLiveData.observe(this) {
            verificationCodeResp = it
            // intervalRange(0, 60, 0, 1 s) emits 0 through 59 one second apart, starting
            // immediately, so the countdown runs about 60 seconds. Each tick is observed on the
            // main thread so the countdown action can touch views. The completion action runs
            // after the 60th tick. life(this) ties the subscription to this activity's lifecycle.
            // Each new reply starts a new countdown.
            Flowable.intervalRange(
                0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread())
                .doOnNext(
                    CallbackConsumer(0, BindPhoneCountdownAction(this)))
                .doOnComplete( ActionRunner(this, 0))
                .life(this)
                .subscribe()
        }
        viewModel.messageTextLiveData.observe(this) { showToast(it) }

    }

    override fun initView() {
        // Sets a fixed title and shows the up arrow, which onOptionsItemSelected handles as
        // android.R.id.home.
        supportActionBar?.setTitle("绑定手机")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Focus the phone number field and show the keyboard after a short delay
        lifecycleScope.launch {
            delay(300L)
            binding.etPhoneNumber.isFocusable = true
            binding.etPhoneNumber.isFocusableInTouchMode = true
            binding.etPhoneNumber.requestFocus()
            KeyboardUtils.showSoftInput(this@BindPhoneActivity)
        }

        // Builds the agreement text: the leading phrase is plain, and each of the four following
        // segments gets the colorBlue2 click colour with no underline and its own listener.
        // create() puts the finished text on the TextView.
        SpanUtils.with(loginBinding.tvAgreement)
            .append(getString(R.string.sign_in_agreed))
            .append(getString(R.string.user_services_agreement))
            .setClickSpan(ContextCompat.getColor(this, R.color.colorBlue2), false, AgreementClickListener(this, TWO))
            .append(getString(R.string.legal_notice_agreement))
            .setClickSpan(ContextCompat.getColor(this, R.color.colorBlue2), false, MultiClickListener(this, TWO))
            .append(getString(R.string.privacy_notice_agreement))
            .setClickSpan(ContextCompat.getColor(this, R.color.colorBlue2), false, ActivityClickListener(this, ONE))
            .append(getString(R.string.protect_children_rule))
            .setClickSpan(ContextCompat.getColor(this, R.color.colorBlue2), false, ClickHandler(this, ONE))
            .create()
        // The verify-code button, bind button and delete icon each get a listener built from this
        // activity and the ONE tag.
        binding.tvVerifyCode.setOnClickListener( compress.ClickHandler(this, ONE))
        binding.tvBind.setOnClickListener( ViewClickListener(this, ONE))
        binding.ivDelete.setOnClickListener( ActionClickListener(this, ONE))
        binding.etPhoneNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Shows the delete icon only while the phone field has text; ObjectUtils.isEmpty
                // treats both null and empty text as empty.
                binding.ivDelete.visibility = if(ObjectUtils.isEmpty(p0)) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(p0: Editable?) {
                // Rechecks the bind button after every phone edit, because the result depends on
                // both fields.
                updateSubmitState(this@BindPhoneActivity)
            }

        })
        binding.etVerifyCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Rechecks the bind button after every code edit as well, so typing in either
                // field keeps its state current.
                updateSubmitState(this@BindPhoneActivity)
            }

        })
    }

    override fun initPreConfig() {
        // Inflates with no parent and without attaching; the root is attached later by
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_bind_phone, null, false)
        // Each required view is looked up in turn. The first one that is missing throws a
        // NullPointerException naming its resource, so the check order decides which ID appears in
        // the message.
        val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
        if (barrier != null) {
            val clPhone = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_phone)
            if (clPhone != null) {
                val etPhoneNumber = ViewBindings.findChildViewById<EditText>(view, R.id.et_phone_number)
                if (etPhoneNumber != null) {
                    val etVerifyCode = ViewBindings.findChildViewById<EditText>(view, R.id.et_verify_code)
                    if (etVerifyCode != null) {
                        val ivDelete = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_delete)
                        if (ivDelete != null) {
                            val ivVerifyCode = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_verify_code)
                            if (ivVerifyCode != null) {
                                val loginAgreement = ViewBindings.findChildViewById<View>(view, R.id.login_include_layout)
                                if (loginAgreement != null) {
                                    // The included agreement layout is bound as soon as its root
                                    // is found, before the remaining views are checked.
                                    val loginAgreementBinding = LoginAgreementBinding.bind(loginAgreement)
                                    val tvBind = ViewBindings.findChildViewById<TextView>(view, R.id.tv_bind)
                                    if (tvBind != null) {
                                        val tvBindPhoneHint = ViewBindings.findChildViewById<TextView>(view, R.id.tv_bind_phone_hint)
                                        if (tvBindPhoneHint != null) {
                                            val tvPhoneNumber = ViewBindings.findChildViewById<TextView>(view, R.id.tv_phone_number)
                                            if (tvPhoneNumber != null) {
                                                val tvVerifyCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_verify_code)
                                                if (tvVerifyCode != null) {
                                                    val viewLine = ViewBindings.findChildViewById<View>(view, R.id.view_line)
                                                    if (viewLine != null) {
                                                        // The root is cast to ConstraintLayout, so a layout
                                                        // with a different root type throws
                                                        // ClassCastException here.
                                                        this.binding = BindPhoneBinding(
                                                            (view as ConstraintLayout), etPhoneNumber, etVerifyCode, ivDelete, loginAgreementBinding, tvBind, tvVerifyCode, viewLine
                                                        )
                                                        // Binds the included header views on the same root
                                                        // to attach the back-icon click listener before the
                                                        // content is shown.
                                                        val bindPhoneIncludeBinding = ActivityBindPhoneIncludeBinding.bind(this.binding.root)
                                                        bindPhoneIncludeBinding.ivBack.setOnClickListener(app.permission.ClickHandler(this, TWO))
                                                        // Sets the inflated root as the content view, then
                                                        // copies the agreement binding so initView can reach
                                                        // it.
                                                        setContentView(this.binding.root)
                                                        this.loginBinding = this.binding.loginIncludeLayout
                                                        return
                                                    }
                                                    val str = "Missing required view with ID: "
                                                    val resourceName = view.resources.getResourceName(R.id.view_line)
                                                    throw (NullPointerException(str.plus(resourceName)))
                                                }
                                                val str = "Missing required view with ID: "
                                                val resourceName = view.resources.getResourceName(R.id.tv_verify_code)
                                                throw (NullPointerException(str.plus(resourceName)))
                                            }
                                            val str2 = "Missing required view with ID: "
                                            val resourceName2 = view.resources.getResourceName(R.id.tv_phone_number)
                                            throw (NullPointerException(str2.plus(resourceName2)))
                                        }
                                        val str22 = "Missing required view with ID: "
                                        val resourceName22 = view.resources.getResourceName(R.id.tv_bind_phone_hint)
                                        throw (NullPointerException(str22.plus(resourceName22)))
                                    }
                                    val str3 = "Missing required view with ID: "
                                    val resourceName3 = view.resources.getResourceName(R.id.tv_bind)
                                    throw (NullPointerException(str3.plus(resourceName3)))
                                }
                                val str4 = "Missing required view with ID: "
                                val resourceName4 = view.resources.getResourceName(R.id.login_include_layout)
                                throw (NullPointerException(str4.plus(resourceName4)))
                            }
                            val str5 = "Missing required view with ID: "
                            val resourceName5 = view.resources.getResourceName(R.id.iv_verify_code)
                            throw (NullPointerException(str5.plus(resourceName5)))
                        }
                        val str6 = "Missing required view with ID: "
                        val resourceName6 = view.resources.getResourceName(R.id.iv_delete)
                        throw (NullPointerException(str6.plus(resourceName6)))
                    }
                    val str7 = "Missing required view with ID: "
                    val resourceName7 = view.resources.getResourceName(R.id.et_verify_code)
                    throw (NullPointerException(str7.plus(resourceName7)))
                }
                val str72 = "Missing required view with ID: "
                val resourceName72 = view.resources.getResourceName(R.id.et_phone_number)
                throw (NullPointerException(str72.plus(resourceName72)))
            }
            val str722 = "Missing required view with ID: "
            val resourceName722 = view.resources.getResourceName(R.id.cl_phone)
            throw (NullPointerException(str722.plus(resourceName722)))
        }
        // Reached only when the barrier itself is missing, which is the first check of the chain.
        val str7222 = "Missing required view with ID: "
        val resourceName7222 = view.resources.getResourceName(R.id.barrier)
        throw (NullPointerException(str7222.plus(resourceName7222)))
    }


    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow returns to the previous screen, and the selection is tracked after
        // onBackPressed. Returning true marks the item as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }
        // For any other item the superclass result is returned unchanged, and also() records the
        // menu click either way.
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

}
