/*
 * Runs the app's home screen, pairing a bottom radio group with a paging view of tab fragments and
 * wiring up the data that the tabs and a paired wearable rely on. Creation resets the stored
 * connect and sync flags, requests home info and starts security checks. The layout is bound in
 * initPreConfig, and that must happen before initView and initData, because both read binding. In
 * initData, patient info observed on MainViewModel triggers a device-list request, and the first
 * device found is stored and leads to a Bluetooth permission check. onDestroy removes the scheme
 * handler installed here and tears down the device SDK state.
 */
package com.evbelor.hospital.module.home.ui.activity

import app.session.SessionManager

import app.titles.PageTitleProvider

import app.dispatch.Logger

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import app.scheme.SearchFlags

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import com.evbelor.hospital.module.home.updateNewUser.NewUserAction
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.rxjava.rxlife.life
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.net.request.BaseReq
import com.evbelor.hospital.module.home.data.net.request.UserDeviceReq
import com.evbelor.hospital.module.home.sensors.bean.HomeShowTrack
import com.evbelor.hospital.module.home.updateNewUser.UpdateVersionAction
import com.evbelor.hospital.module.home.widget.NoScrollViewPager
import com.evbelor.hospital.module.home.widget.menu.STRadioGroup
import com.evbelor.hospital.module.home.widget.menu.STRadioItemView
import com.evbelor.reactnative.common.util.RNPageTag
import com.yc.pedometer.sdk.BluetoothLeService
import com.yc.pedometer.sdk.a_2

import app.dialog.CustomDialog

import hb.HomePagerAdapter

import notification.ActionListenerHolder

import java.lang.ref.WeakReference

import app.api.auth.AuthApiHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ob.ActivityHomeBinding

import okhttp3.MediaType
import okhttp3.RequestBody

import sensors.TrackReporter

import app.login.HomeActivityResultCallback
import app.login.PatientInfoObserver2
import app.login.HomeNavigationListener
import app.login.MainViewModel
import app.login.UserDeviceObserver

import app.json.JsonUtils

import listener.ListenerHolder

import app.ui.dialog.VideoShareDialog

import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.core.PermissionHelper

import msglist.MessageApi

import app.security.RiskScoreListener
import app.security.runSecurityChecks

import app.auth.TokenHolder

import app.router.SchemeRouter

/**
 * Reports the tag and title of whichever fragment the pager adapter marks as current, so callers
 * see the visible tab rather than the activity.
 */
class HomeActivity : BaseActivity(), DefaultHardwareBackBtnHandler,
    RNPageTag, PageTitleProvider {
    // Empty when the visible fragment is not an RNPageTag.
    override fun getPageTag(): String = (pagerAdapter.currentFragment as? RNPageTag)?.getPageTag() ?: ""

    /**
     * A fragment that is not a PageTitleProvider gets the fixed app title as a fallback.
     */
    override fun getPageTitle(): String = when (val fragment = pagerAdapter.currentFragment) {
            is PageTitleProvider -> fragment.getPageTitle()
            else -> "太医管家"
        }

    /**
     * Goes directly to the inherited onBackPressed, so it does not pass through the onKeyDown
     * override that opens the launcher.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun initData() {
        selectTabFromIntent()

        // Replaces any listener already in the static holder, so the latest HomeActivity receives
        // device actions.
        ActionListenerHolder.listener = DeviceStateListener()

        // 注册监听
        SchemeRouter.register("eventbus_weixinshare") { context, task ->
            if (task.originalScheme.startsWith("taiyi://eventbus_weixinshare")) {
                // Only the params query parameter is used; when it is absent, nothing happens and
                // any open share dialog stays up.
                val params = task.uri.getQueryParameter("params")

                params?.let { param ->
                    if (dialog?.isShowing == true) {
                        dialog?.dismiss()
                    }

                    // The dialog is built on the current top activity, which may be a screen other
                    // than this one, and it is kept in dialog so the next share event can dismiss
                    // it first.
                    val shareDialog = VideoShareDialog(ActivityUtils.getTopActivity(), param).build()

                    dialog = shareDialog

                    if (shareDialog?.isShowing == false) {
                        shareDialog?.show()
                    }
                }
            }
        }

        // 就诊人信息接口, 获得就诊人
        viewModel.patientInfoLiveData.observe(this) {
            // The patient id is saved on every emission, even when the session check below skips
            // the device request.
            SPUtils.getInstance().put("key_patientid", it.patientId)

            // 设备列表接口, 绑定设备
            val req = UserDeviceReq("smart_watch", it.patientId)
            // Without a valid session no device request is sent, so userDeviceList is not
            // refreshed from this path.
            if (SessionManager.isSessionValid()) {
                val body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(req)
                )
                AuthApiHolder.authApi.getUserDevices(body)
                    .compose(HttpResponseTransformer())
                    .compose(IoToMainTransformer())
                    .life(viewModel)
                    .subscribeWith(UserDeviceObserver(viewModel))
            }
        }
        // 设备列表接口, 绑定设备
        viewModel.userDeviceList.observe(this) {
            // An empty list leaves deviceMac unchanged, so connectDevice keeps the earlier
            // address, or returns early if none was ever set.
            if (it.isNotEmpty()) {
                // Only the first device is used; later entries are ignored.
                val item = it[0]
                // A null item or serial gives an empty address, which makes connectDevice return
                // without connecting.
                val mac = item?.deviceSn?.uppercase() ?: ""

                deviceMac = mac

                // The key carries the current operator number, so each operator keeps a separate
                // address; for operator 1001 the key is key_t6pro_mac_user1001.
                SPUtils.getInstance()
                    .put("key_t6pro_mac_user${TokenHolder.currentOperatorNo()}", deviceMac.uppercase())

                SPUtils.getInstance().put("key_t6pro_bind_time", item?.bindTime)

                // The listener is set before the permission check so the check has a callback to
                // report to; it is a static field, so the last caller wins.
                PermissionHelper.listener = BluetoothEnableListener(this)

                // 先检查蓝牙运行时权限
                PermissionHelper.checkPermission(this, true)
            }
        }

        // 我的家庭医生消息
        viewModel.msgBoxList.observe(this) {
            // Only the first entry whose bizKey is FAMILY_DOCTOR counts; a null list or no match
            // leaves the red dot unchanged.
            val familyDoctor = it?.find { msg -> msg.bannerMetaInfo?.bizKey == "FAMILY_DOCTOR" }

            if (null != familyDoctor) {
                // For example, an unreadMessageCount of 3 shows the dot and 0 hides it.
                findViewById<STRadioItemView>(R.id.rb_family_doctor).setRedDot(familyDoctor.unreadMessageCount > 0)
            }
        }
    }

    /**
     * Reads binding and pagerAdapter, so the layout from initPreConfig and the adapter from
     * onCreate must already exist.
     */
    override fun initView() {
        this.title = "首页"

        // A new holder is created only when none exists or the earlier one has been collected; a
        // live holder is kept.
        if (ListenerHolder.instance?.get() == null) {
            ListenerHolder.instance = WeakReference(ListenerHolder(this))
        }

        binding.vpHomePager.adapter = pagerAdapter
        binding.vpHomePager.offscreenPageLimit = 0

        binding.group.setOnCheckedChangeListener(HomeNavigationListener(this))

        TrackReporter.track2(HomeShowTrack(), "HomeShow")

        // 返回前台
        val backgroundForegroundListener = object : Utils.OnAppStatusChangedListener {
            // Each return to the foreground requests home info again, which feeds fresh patient
            // data to the view model through PatientInfoObserver2.
            override fun onForeground(activity: Activity?) {
                requestHomeInfo()
            }

            override fun onBackground(activity: Activity?) {
            }
        }
        AppUtils.registerAppStatusChangedListener(backgroundForegroundListener)
    }

    /**
     * Posts an empty BaseReq as JSON to queryRealSelf and passes the result to
     * PatientInfoObserver2 along with the view model; it is called from onCreate and on each
     * return to the foreground.
     */
    fun requestHomeInfo() {
        if (SessionManager.isSessionValid()) {
            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(BaseReq())
            )
            AuthApiHolder.authApi.queryRealSelf(body)
                .compose(HttpResponseTransformer())
                .compose(IoToMainTransformer())
                .life(viewModel)
                .subscribeWith(PatientInfoObserver2(viewModel))
        }
    }

    /**
     * Set only in initPreConfig; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * Assigned in onCreate before super.onCreate, since initView and the page tag and title
     * getters read it.
     */
    lateinit var pagerAdapter: HomePagerAdapter
    private var dialog: CustomDialog? = null
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * activity is started; results go to HomeActivityResultCallback.
     */
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        pagerAdapter = HomePagerAdapter(this)
        super.onCreate(savedInstanceState)
        // 设备相关
        if (a_2.i == null) {
            // The SDK instance is created once and shared through a_2.i; onDestroy clears it, so
            // the next HomeActivity creates a new one.
            a_2.i = a_2(applicationContext)
        }
        bleSdk = a_2.i

        // 注册启动页面的回调
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), HomeActivityResultCallback(this)
        )

        // Both flags are persisted, so they are reset at start; otherwise a sync flag left true
        // from an earlier run would keep connectDevice returning early.
        SPUtils.getInstance().put("key_t6pro_connecting", false)
        SPUtils.getInstance().put("key_t6pro_syncing", false)

        // 请求首页信息
        requestHomeInfo()

        // 安全检测
        val riskLevelCallback = RiskScoreListener {
            // Any positive risk score shows the warning dialog; a score of zero or below shows
            // nothing.
            if (it > 0) {
                AlertDialog.Builder(this).setTitle("风险提示").setMessage("检测到当前运行环境存在安全风险，是否继续使用？")
                    .setPositiveButton("退出") { dialog, which -> }
                    .setNegativeButton("继续") { dialog, which -> }.create()
                    .show()
            }
        }
        val checkItems = listOf("emulator", "root", "xposed", "app-debug")
        GlobalScope.launch(Dispatchers.Main) {
            runSecurityChecks(this@HomeActivity, checkItems, riskLevelCallback)
        }
    }

    override fun initPreConfig() {
        // Inflated without a parent, so the root serves directly as the content view below.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        // 依次检查布局中必需的子 View，缺失时抛出异常
        var id = R.id.rb_family_doctor
        // The id variable always holds the view currently being checked, so when a lookup fails
        // the chain exits with that id and the exception names it; for example, a missing
        // rb_message is reported as rb_message. The radio items are only checked for presence; the
        // binding receives just the group, the line and the pager.
        if (ViewBindings.findChildViewById<STRadioItemView>(view, id) != null) {
            id = R.id.rb_healthManager
            if (ViewBindings.findChildViewById<STRadioItemView>(view, id) != null) {
                id = R.id.rb_medicalHall
                if (ViewBindings.findChildViewById<STRadioItemView>(view, id) != null) {
                    id = R.id.rb_message
                    if (ViewBindings.findChildViewById<STRadioItemView>(view, id) != null) {
                        id = R.id.rb_my
                        if (ViewBindings.findChildViewById<STRadioItemView>(view, id) != null) {
                            id = R.id.rb_shopping_mall
                            if (ViewBindings.findChildViewById<STRadioItemView>(view, id) != null) {
                                id = R.id.rg_menu
                                val group = ViewBindings.findChildViewById<STRadioGroup>(view, id)
                                if (group != null) {
                                    id = R.id.view_line
                                    val viewLine = ViewBindings.findChildViewById<View>(view, id)
                                    if (viewLine != null) {
                                        id = R.id.vp_home_pager
                                        val pager = ViewBindings.findChildViewById<NoScrollViewPager>(view, id)
                                        if (pager != null) {
                                            val root = view as LinearLayout
                                            binding = ActivityHomeBinding(root, group, viewLine, pager)
                                            setContentView(root)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Removing the handler by the key it was registered under stops share events from reaching
     * this destroyed activity.
     */
    override fun onDestroy() {
        SchemeRouter.handlers.remove("eventbus_weixinshare")

        // Runs only when bleSdk is set: it calls b(), closes and clears the shared
        // BluetoothLeService.b1, and, when c is true, unbinds f from a.
        bleSdk?.apply {
            b()
            BluetoothLeService.b1?.let {
                it.close()
                BluetoothLeService.b1 = null
            }

            if (c) {
                BluetoothLeService.b1?.let {
                    it.close()
                    BluetoothLeService.b1 = null
                }

                // A failure in unbindService is swallowed and leaves c true, and the log line
                // below then shows that value.
                try {
                    a.unbindService(f)
                    c = false
                } catch (e: Exception) {
                }
            }

            // Clearing a_2.i lets the next onCreate build a fresh instance.
            a_2.i = null
            Logger.log("unBindService,connect_result2=$c")
        }

        // The exception is never thrown; it only prints the current call stack when the home
        // screen is destroyed.
        Exception("销毁首页").printStackTrace()

        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key opens the launcher's home screen instead of finishing this activity, and
        // returning true consumes the event so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        return super.onKeyDown(keyCode, event) //其余的键交由父类处理
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first, because selectTabFromIntent reads intent, which would
        // otherwise still be the launching intent.
        setIntent(intent)
        selectTabFromIntent()
    }

    override fun onResume() {
        super.onResume()
        // The flag is a one-shot request: it is cleared after the scan activity starts, so the
        // scan opens once per request.
        if (SearchFlags.t6proSearch) {
            val intentSearch = Intent(this, T6ProScanActivity::class.java)
            intentSearch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentSearch.putExtra("connectedAction", "")
            startActivity(intentSearch)
            SearchFlags.t6proSearch = false
        }

        // 查询未读消息
        if (SessionManager.isSessionValid()) {
            GlobalScope.launch(Dispatchers.Main) {
                viewModel.queryUnreadMessage()
            }
        }

        // 检查和下载升级包
        UpdateVersionAction.checkUpdate()
        // The update and new-user checks run on every resume, not just the first.
        NewUserAction.getInstance(this).checkIsNewUser()

        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)

        // 监听蓝牙广播 (once: every resume would register the receiver again)
        if (!bluetoothReceiverRegistered) {
            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            this.registerReceiver(mBluetoothStateReceiver, filter)
            bluetoothReceiverRegistered = true
        }
    }

    private var bluetoothReceiverRegistered = false

    /**
     * ACL connect and disconnect broadcasts also reach this receiver but fall through; only the
     * adapter's STATE_ON and STATE_OFF dispatch the device connect scheme, and intermediate states
     * do nothing.
     */
    private val mBluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    BluetoothAdapter.STATE_ON -> {
                        context?.let { SchemeRouter.dispatch(it, null, "taiyi://t6pro/device/connect") }
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        context?.let { SchemeRouter.dispatch(it, null, "taiyi://t6pro/device/connect") }
                    }
                }
            }
        }
    }

    /**
     * Filled from the first bound device in initData and stays empty until then.
     */
    private var deviceMac = ""

    /**
     * Returns early when there is no address or while a sync is flagged; otherwise it waits ten
     * seconds on the IO dispatcher and then dispatches the device connect scheme.
     */
    fun connectDevice() {
        // 连接设备
        if (TextUtils.isEmpty(deviceMac)) {
            return
        }

        // 同步中不再连接
        if (SPUtils.getInstance().getBoolean("key_t6pro_syncing")) {
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // 十秒后尝试连接
                delay(10000L)
                SchemeRouter.dispatch(this@HomeActivity, null, "taiyi://t6pro/device/connect")
            }
        }
    }

    /**
     * Created on first use; ViewModelProvider returns the same instance for this activity, so the
     * initData observers and requestHomeInfo share it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * Starts HomeActivity from whatever activity is on top, passing the tab index that
     * selectTabFromIntent reads.
     */
    public class Navigator {
        companion object {

            fun start(selected: Int) {
                val intent = Intent(ActivityUtils.getTopActivity(), HomeActivity::class.java)
                intent.putExtra("selected", selected)
                ActivityUtils.getTopActivity().startActivity(intent)
            }
        }
    }

    /**
     * 根据 Intent 中的 selected 选中对应的页签
     */
    private fun selectTabFromIntent() {
        // A missing extra reads as 0; a null intent skips tab selection entirely.
        val selected = intent?.getIntExtra("selected", 0)
        var btnId = 0
        // The medical hall tab and page 0 are set first, so values outside 0 to 4 fall back to
        // them.
        selected?.apply {
            btnId = R.id.rb_medicalHall
            binding.vpHomePager.currentItem = 0
            // Two tabs do not match their page indexes: selected 2 picks rb_family_doctor and page
            // 3, and selected 3 picks rb_shopping_mall and page 2.
            when (selected) {
                0 -> {
                    btnId = R.id.rb_medicalHall
                    binding.vpHomePager.currentItem = 0
                }
                1 -> {
                    btnId = R.id.rb_healthManager
                    binding.vpHomePager.currentItem = 1
                }
                2 -> {
                    btnId = R.id.rb_family_doctor
                    binding.vpHomePager.currentItem = 3
                }
                3 -> {
                    btnId = R.id.rb_shopping_mall
                    binding.vpHomePager.currentItem = 2
                }
                4 -> {
                    btnId = R.id.rb_my
                    binding.vpHomePager.currentItem = 4
                }
            }
            binding.group.check(btnId)
        }
    }

    /**
     * Installed as ActionListenerHolder.listener in initData; each action refreshes
     * MessageApi.helper on the main dispatcher, and as a nested class it holds no reference to the
     * activity.
     */
    class DeviceStateListener : ActionListenerHolder.ActionListener {
        override fun onAction() {
            GlobalScope.launch(Dispatchers.Main) {
                MessageApi.helper.refresh()
            }
        }
    }

    companion object {
        @JvmStatic
        var bleSdk: a_2? = null
    }
}
