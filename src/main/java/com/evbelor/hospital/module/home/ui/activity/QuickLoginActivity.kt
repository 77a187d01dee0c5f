/*
 * Shows a quick-login screen with two login entries, a cancel button and an agreement sentence
 * with a checkbox. initPreConfig builds QuickLoginBinding by hand. initView wires the clicks and
 * builds the agreement text with its clickable spans. initData observes LoginViewModel2 for login
 * results, toast messages and loading state. A result with an operator number toasts success and
 * routes on; one without it but with wxEncSession opens BindPhoneActivity. Cancel, system back and
 * the action-bar home item all pass through onBackPressed, which ends in
 * LoginNavigator.clearTaskAndGoHome.
 */
package com.evbelor.hospital.module.home.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.SpanUtils
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.net.response.AuthLoginResp
import databinding.LoginAgreementBinding
import databinding.QuickLoginBinding
import app.scheme.LoginNavigator
import org.json.JSONException
import app.audio.ViewClickListener
import app.login.ActionClickListener
import app.login.ClickListenerDispatcher
import app.login.LoginViewModel2
import app.login.ProtocolClickListener
import app.permission.ClickHandler

class QuickLoginActivity : BaseActivity() {

    /**
     * Lazy, so it is created from this activity's ViewModelProvider on first use and survives
     * configuration changes.
     */
    val viewModel: LoginViewModel2 by lazy {
        ViewModelProvider(this).get(LoginViewModel2::class.java)
    }

    /**
     * Built with the activity, but its onClick reads binding, so clicks only work after
     * initPreConfig has assigned it.
     */
    val agreementSpan = AgreementSpan()
    lateinit var binding: QuickLoginBinding

    override fun initData() {
        // The label text is set in code rather than taken from the layout.
        binding.tvPhone.setText("健康助手")
        viewModel.loginResultExposed.observe(this,object : Observer<Any> {
            override fun onChanged(loginResult: Any) {
                // The cast assumes every emission is an AuthLoginResp.
                val resp = loginResult as AuthLoginResp
                try {
                    // If operatorNo is null or empty and wxEncSession is also null, nothing
                    // happens and the user stays on this screen.
                    if (resp.operatorNo.isNullOrEmpty()) {
                        resp.wxEncSession?.let {
                            val intent =
                                Intent(this@QuickLoginActivity, BindPhoneActivity::class.java)
                            intent.putExtra("wxEncSession", it)
                            startActivity(intent)
                        }
                    } else {
                        showToast(getString(R.string.login_success))
                        LoginNavigator.clearTaskAndRoute(false)
                    }
                } catch (e: JSONException) {
                    // Only JSONException is caught; it is printed and the screen stays as it is.
                    e.printStackTrace()
                }
            }
        })

        // 监听 Toast 消息事件
        viewModel.toastMessageExposed.observe(this,Observer {
            showToast(it as String)
        })

        // 监听 Loading 状态事件
        viewModel.loadingStateExposed.observe(this,Observer {
            // The cast assumes the loading LiveData carries a Boolean: true shows the dialog,
            // false hides it.
            if (it as Boolean) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })
    }

    override fun initView() {
        binding.cancelLogin.setOnClickListener {
            onBackPressed()
        }

        val ab: ActionBar? = this.getSupportActionBar()
        // The up arrow is hidden; cancelLogin is the visible way out.
        ab?.setDisplayHomeAsUpEnabled(false)
        ab?.setDisplayShowTitleEnabled(false)//不显示应用标题

        val tvDesc: TextView = binding.includeLoginAgreement.tvAgreement
        val spanUtils: SpanUtils = SpanUtils.with(tvDesc)
        spanUtils.append(this.getString(R.string.sign_in_agreed))
        // AgreementSpan covers only the lead-in sentence, so tapping it toggles the checkbox while
        // each title after it gets its own span.
        spanUtils.setClickSpan(agreementSpan)
        // Each agreement title opens its own document; the final string closes the sentence.
        spanUtils.append(this.getString(R.string.user_services_agreement))
            .setClickSpan(ContextCompat.getColor(this, R.color.colorBlue2), false, ViewClickListener(this, 4))
            .append(this.getString(R.string.legal_notice_agreement))
            .setClickSpan(ContextCompat.getColor(this, R.color.colorBlue2), false, app.video.ActionClickListener(this, 3))
            .append(this.getString(R.string.privacy_notice_agreement))
            .setClickSpan(ContextCompat.getColor(this, R.color.colorBlue2), false, ClickListenerDispatcher(this, 1))
            .append(this.getString(R.string.protect_children_rule))
            .setClickSpan(ContextCompat.getColor(this, R.color.colorBlue2), false, ProtocolClickListener(this, 2))
            .append(this.getString(R.string.create_an_account))
        spanUtils.create()

        binding.tvOtherLogin.setOnClickListener(ActionClickListener(this, 2))
        binding.tvWxLogin.setOnClickListener(ClickHandler(this, 5))
    }

    override fun initPreConfig() {
        // As in the other hand-built bindings, id tracks the last view looked up so the exception
        // names the missing one.
        val root = layoutInflater.inflate(R.layout.activity_quick_login, null, false)
        var id = R.id.cancelLogin
        val cancelLogin = ViewBindings.findChildViewById<ImageView>(root, id)
        if (cancelLogin != null) {
            id = R.id.include_login_agreement
            val includeView = ViewBindings.findChildViewById<View>(root, id)
            if (includeView != null) {
                val includeLoginAgreement = LoginAgreementBinding.bind(includeView)
                id = R.id.iv_logo
                // iv_logo is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<ImageView>(root, id) != null) {
                    id = R.id.phone_login_layout
                    val phoneLoginLayout = ViewBindings.findChildViewById<FrameLayout>(root, id)
                    if (phoneLoginLayout != null) {
                        id = R.id.tv_other_login
                        val tvOtherLogin = ViewBindings.findChildViewById<TextView>(root, id)
                        if (tvOtherLogin != null) {
                            id = R.id.tv_phone
                            val tvPhone = ViewBindings.findChildViewById<TextView>(root, id)
                            if (tvPhone != null) {
                                id = R.id.tv_wx_login
                                val tvWxLogin = ViewBindings.findChildViewById<RelativeLayout>(root, id)
                                if (tvWxLogin != null) {
                                    val layout = root as ConstraintLayout
                                    binding = QuickLoginBinding(
                                        layout, cancelLogin, includeLoginAgreement,
                                        phoneLoginLayout, tvOtherLogin, tvPhone, tvWxLogin
                                    )
                                    // No back handler is attached here; cancelLogin is wired in
                                    // initView.
                                    setContentView(layout)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onBackPressed() {
        // The default back handling runs first, then the task is cleared and the home route
        // opened.
        super.onBackPressed()
        LoginNavigator.clearTaskAndGoHome()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Inner, so it can reach the activity's binding and its checkbox.
     */
    inner class AgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Flips the checkbox on each tap and clears the tapped view's background.
            binding.includeLoginAgreement.checkBox.setChecked(!binding.includeLoginAgreement.checkBox.isChecked())
            widget.setBackgroundColor(Color.TRANSPARENT)
        }

        /**
         * Overriding without calling super skips ClickableSpan's default link colour and
         * underline, so the lead-in stays styled like plain text with a transparent background.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.bgColor = Color.TRANSPARENT
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
