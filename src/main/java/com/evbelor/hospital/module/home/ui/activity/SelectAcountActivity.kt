/*
 * Lets the user pick one of the accounts bound to the phone and confirm login with it. binding is
 * lateinit and assigned only in initPreConfig, so that method must run before initView touches any
 * view. initView sets up the prompt, the list with its header, and the confirm button, then starts
 * loading family members through the view model. initData observes the view model to refill the
 * list, route after login, show errors and toggle the loading dialog. The adapter passes each
 * selection to AccountButtonUpdater, which enables confirm only for a non-null entry whose isLast
 * is false.
 */
package com.evbelor.hospital.module.home.ui.activity

import app.adapter.AccountAdapter
import android.os.Build
import android.text.Html
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.SizeUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.net.response.BindInfo
import databinding.ActivityBindPhoneIncludeBinding
import databinding.ActivityMyAccountBinding
import app.divider.GridDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.login.RequestFamilyMembersJob
import app.login.SelectAccountViewModel
import org.json.JSONException
import app.router.SchemeRouter
import app.scheme.LoginNavigator
import unnamed.ActivityClickListener
import unnamed.MultiClickListener

class SelectAcountActivity : BaseActivity() {
    lateinit var binding: ActivityMyAccountBinding
    val viewModel: SelectAccountViewModel by lazy {
        ViewModelProvider(this).get(SelectAccountViewModel::class.java)
    }
    /**
     * The adapter holds this same list; it is refilled in place and the adapter is notified,
     * because the list is never reassigned.
     */
    private val bindInfoList: ArrayList<BindInfo> by lazy { arrayListOf<BindInfo>() }
    /**
     * Created lazily on first access, with the shared list and the callback that toggles the
     * confirm button.
     */
    val adapter: AccountAdapter by lazy {
        AccountAdapter(bindInfoList, AccountButtonUpdater(this))
    }

    override fun initView() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val prompt = "<font color='#222222' style='line-height: 1.4;'>如您需要切换其他手机号账号登录，请退出后选择“</font>\n" +
                "<font color='#222222' style='line-height: 1.4;'><b>手机号码登录</b></font>\n" +
                "<font color='#222222' style='line-height: 1.4;'>”</font>。"
        // Devices above API 28 use the overload that takes a flag; older ones use the one-argument
        // form.
        val html = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            Html.fromHtml(prompt, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(prompt)
        binding.bottomPrompt.text = html


        val context = this
        // The divider uses the transparent color and a 12dp size, converted to pixels.
        val decoration = GridDividerDecoration(
            ContextCompat.getColor(
                context,
                R.color.transparent
            ), SizeUtils.dp2px(12f)
        )
        binding.rvAcountList.layoutManager = LinearLayoutManager(this)
        binding.rvAcountList.addItemDecoration(decoration)
        // With no item animator, the full rebinds from notifyDataSetChanged show no change
        // animations.
        binding.rvAcountList.itemAnimator = null
        binding.rvAcountList.adapter = adapter

        // The view is inflated without a parent, so its layout params are set by hand to full
        // width and wrap height.
        val view = layoutInflater.inflate(R.layout.activity_my_account_recyclerview_headview, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The adapter's header container is created on first use
        if (adapter.mHeaderLayout == null) {
            adapter.mHeaderLayout = LinearLayout(view.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // The header view is appended to the container. Item 0 is reported as inserted only when
        // this view is the container's first child; if there were already children, the header row
        // already exists.
        val childCount = adapter.mHeaderLayout!!.childCount
        adapter.mHeaderLayout!!.addView(view, childCount)
        if (adapter.mHeaderLayout!!.childCount == 1) {
            adapter.notifyItemInserted(0)
        }

        // The list is emptied before the request; results come back through bindInfoLiveData,
        // which initData observes.
        bindInfoList.clear()
        // The request runs in a coroutine on the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) { RequestFamilyMembersJob(viewModel).run() }
        binding.confirmLoginTv.setOnClickListener(ActivityClickListener(this, 3))
    }

    override fun initData() {
        with(viewModel) {
            // Each emission replaces the whole list and triggers a full rebind.
            bindInfoLiveData.observe(this@SelectAcountActivity) {
                bindInfoList.clear()
                bindInfoList.addAll(it)
                adapter.notifyDataSetChanged()
            }
            // A true value dispatches the logout scheme route; a false value shows the success
            // toast and resets the task through LoginNavigator. A JSONException from either branch
            // is caught and only printed.
            loginSuccess.observe(this@SelectAcountActivity) {
                try {
                    if (it) {
                        SchemeRouter.dispatch(
                            this@SelectAcountActivity,
                            null,
                            "taiyi://user/logout"
                        )
                    } else {
                        showToast(getString(R.string.login_success))
                        LoginNavigator.clearTaskAndRoute(false)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            errorMsg.observe(this@SelectAcountActivity) {
                showToast(it)
            }
            // The loading dialog stays up while the flag is true.
            loading.observe(this@SelectAcountActivity) {
                if (it) {
                    showLoadingDialog()
                } else {
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * The up arrow goes back and returns true; other items are left to the superclass. In both
     * branches the menu tap is tracked after it is handled.
     */
    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            true
        } else {
            val handled = super.onOptionsItemSelected(item)
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            handled
        }

    /**
     * Builds the view binding by hand. Each required child is looked up in turn, and the method
     * returns at the innermost level only after all of them are found.
     */
    override fun initPreConfig() {
        val localView = layoutInflater.inflate(R.layout.activity_my_account, null, false)
        // viewId always holds the ID of the latest lookup, so a missing view ends the nesting with
        // viewId still naming it, and the exception reports that ID.
        var viewId = R.id.bottom_prompt
        val bottom_prompt: TextView? = ViewBindings.findChildViewById(localView, viewId)
        if (bottom_prompt != null) {
            viewId = R.id.confirm_login_linear
            val confirm_login_linear: LinearLayout? =
                ViewBindings.findChildViewById(localView, viewId)
            if (confirm_login_linear != null) {
                viewId = R.id.confirm_login_tv
                val confirm_login_tv: TextView? = ViewBindings.findChildViewById(localView, viewId)
                if (confirm_login_tv != null) {
                    viewId = R.id.rv_acount_list
                    val rv_acount_list: RecyclerView? =
                        ViewBindings.findChildViewById(localView, viewId)
                    if (rv_acount_list != null) {
                        binding = ActivityMyAccountBinding(
                            localView as LinearLayout,
                            bottom_prompt,
                            confirm_login_tv,
                            rv_acount_list
                        )
                        // The back view of the included toolbar layout gets its click listener
                        // before the content is shown.
                        ActivityBindPhoneIncludeBinding.bind(localView)
                            .backView.setOnClickListener(MultiClickListener(this, 4))
                        setContentView(binding.root)
                        return
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val str: String = localView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $str")
    }
}
