/*
 * Finds and connects the user's smart watch over Bluetooth LE. It loads the patient, then that
 * patient's watches. If one is already linked, it connects to it at once; otherwise it checks
 * location, then permissions, then scans. Scan hits are filtered by name into a list, and tapping
 * "connect" first asks the server who owns that watch. The connect result comes back as a local
 * broadcast that saves the serial and opens either the watch home page or a web bind page. The
 * shared fields deviceSn and hasBoundDevice carry that choice from the earlier steps to the
 * receiver.
 */
package com.evbelor.hospital.module.home.ui.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.life
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.bean.BleDevices
import com.evbelor.hospital.module.home.data.bean.T6proConfig
import com.evbelor.hospital.module.home.data.net.BaseResponse
import com.evbelor.hospital.module.home.data.net.request.BaseReq
import com.evbelor.hospital.module.home.data.net.request.UserDeviceReq
import com.evbelor.hospital.module.home.data.net.response.UserDeviceResp
import com.yc.pedometer.sdk.BluetoothLeService
import app.dispatch.Logger
import app.config.ConfigKey
import app.config.ConfigManager
import app.dialog.CustomDialog
import app.dialog.WaitDialog
import app.dialog.CommonDialog
import io.reactivex.Observable
import java.net.URLEncoder
import java.util.Locale
import app.api.auth.AuthApiHolder
import ob.ActivityBluScanBinding
import okhttp3.MediaType
import okhttp3.RequestBody
import app.constants.Constants
import app.login.PatientInfoObserver
import app.login.DeviceBindViewModel
import app.login.DeviceListObserver
import app.login.ScanPermissionCallback
import app.json.JsonUtils
import app.adapter.BleDeviceAdapter
import app.bluetooth.DeviceCallback
import app.bluetooth.ServiceStatusCallback
import app.core.PermissionHelper
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.login.IsBindObserver
import com.evbelor.hospital.module.home.data.net.request.IsBindReq
import app.device.DeviceConnector
import app.auth.TokenHolder
import app.adapter.BleDeviceAdapter.OnChildClickListener
import app.router.SchemeRouter

class T6ProScanActivity : BaseActivity(), DeviceCallback, ServiceStatusCallback {

    companion object Starter {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so callers outside an activity can start it. A non-empty
         * connectedAction extra stops the jump to the watch home page after a successful connect;
         * the activity just finishes.
         */
        fun start(context: Context, connectedAction: String) {
            val intent = Intent(context, T6ProScanActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("connectedAction", connectedAction)
            context.startActivity(intent)
        }
    }
    /**
     * The only action the local receiver is registered for in initView; connect outcomes arrive
     * under this name.
     */
    private val connectAction = "blutooth_connect_status_change2"
    private var handler: Handler? = null
    private var scanAnimation: Animation? = null
    private val viewModel by lazy {
        ViewModelProvider(this).get(DeviceBindViewModel::class.java)
    }
    lateinit var binding: ActivityBluScanBinding
    var adapter: BleDeviceAdapter? = null
    private var isScanning = false
    private var bleService: BluetoothLeService? = null
    private var connectingDialog: CustomDialog? = null
    /**
     * Scan window in milliseconds; startScan posts stopScan this long after each start.
     */
    private val deviceTimeout: Long = 10000 // 设置扫描持续时间为10秒
    private lateinit var scanResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    /**
     * The adapter is built on this very list, so changes here show after notifyDataSetChanged.
     * startScan clears it, and onDeviceFound keeps one entry per address.
     */
    private val deviceList by lazy {
         arrayListOf<BleDevices>()
    }
    /**
     * Address of the watch being connected. It is set from a tapped row or from the server's
     * linked device, and an empty value makes connectToDevice scan instead. The connecting dialog
     * and the receiver both save it, upper-cased, under a per-operator key.
     */
    private var deviceSn : String = ""

    /**
     * True once the server shows the watch already belongs to this user. On a successful connect
     * it picks the watch home page over the web bind page.
     */
    private var hasBoundDevice = false

    /**
     * Advertised names that count as this watch; onCreate replaces the list from config.
     */
    private var blueNames = arrayListOf<String>()

    // Names the app's shared click/result listeners use for the members above.
    val deviceNames get() = blueNames
    fun deviceList() = deviceList
    val locationSettingLauncher get() = scanResultLauncher
    val bluetoothEnableLauncher get() = settingsLauncher
    /**
     * Both settings launchers and this hook resume at the location check, not at the connection
     * itself.
     */
    fun onBluetoothEnabled() = checkLocation()
    fun openUrl(url: String) = openWebView(url)

    /**
     * The SDK may call this off the main thread, so the list and views change inside
     * runOnUiThread. A device is added only if its name is in blueNames and its address is not
     * listed yet. For example, two adverts from one watch give one row. The first match swaps the
     * scanning view for the list.
     */
    @SuppressLint("MissingPermission")
    override fun onDeviceFound(device: BluetoothDevice) {
        runOnUiThread {
            val name = device.name
            if (name != null && blueNames.contains(name) && deviceList.none { it.address == device.address }) {
                binding.llScaning.visibility = View.GONE
                binding.rvDevices.visibility = View.VISIBLE
                deviceList.add(BleDevices(name, device.address)) // 在UI线程中更新UI
                adapter?.notifyDataSetChanged() // 在UI线程中更新UI
            }
        }
    }


    /**
     * onCreate may already have set bleService; this only fills it in when that failed.
     */
    override fun onServiceBound() {
        if (bleService == null) {
            bleService = HomeActivity.bleSdk?.b
        }
    }


    /**
     * Wires a chain of observers: patient query, then patientInfo, then device query, then
     * deviceList, and on a row tap, bindResult. Each network response reaches the next step
     * through a LiveData on the view model.
     */
    override fun initData() {
        // The patient query posts an empty BaseReq as JSON; PatientInfoObserver puts the result
        // into viewModel.patientInfo.
        val baseReqBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.toJson(BaseReq())
        )
        AuthApiHolder.authApi.queryRealSelf(baseReqBody)
            .compose(HttpResponseTransformer())
            .compose(IoToMainTransformer())
            .life(viewModel)
            .subscribeWith(PatientInfoObserver(viewModel))
        viewModel.error.observe(this) {
            showToast(it)
        }
        viewModel.loading.observe(this) {
            if (it == true) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        viewModel.something.observe(this) {
            showToast(it as String?)
        }
        // Saves the patient id, then asks for that patient's devices of type "smart_watch".
        // Loading turns on at subscribe and off on completion.
        viewModel.patientInfo.observe(this) {
            SPUtils.getInstance().put("key_patientid", it!!.patientId)
            val userDeviceReq = UserDeviceReq("smart_watch", it.patientId)
            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(userDeviceReq)
            )
            val devicesObservable: Observable<BaseResponse<UserDeviceResp?>> =
                AuthApiHolder.authApi.getUserDevices(body)
            devicesObservable
                .doOnSubscribe { viewModel.loading.postValue(true) }
                .doOnComplete { viewModel.loading.postValue(false) }
                .compose(HttpResponseTransformer())
                .compose(IoToMainTransformer())
                .life(viewModel)
                .subscribeWith(DeviceListObserver(viewModel))
        }
        // With at least one linked watch, the first one's serial is saved upper-cased under the
        // operator's key and connected directly, and later entries are ignored. With none, the
        // user goes through location and permission checks toward a scan.
        viewModel.deviceList.observe(this) {
            if (it.isNotEmpty()) {

                hasBoundDevice = true
                SPUtils.getInstance().put(
                    "key_t6pro_mac_user" + TokenHolder.currentOperatorNo(),
                    it[0]?.deviceSn?.uppercase(Locale.getDefault())
                )
                connectToDevice(it[0]?.deviceSn!!)


            } else {

                checkLocation()
            }
        }
        // Three outcomes: bound to this operator means connect as an owned watch; bound to someone
        // else shows a notice and does nothing more; not bound opens the connecting dialog, and
        // hasBoundDevice stays false so success leads to the bind page.
        viewModel.bindResult.observe(this) { result ->
            if (result?.isBind == true) {
                if (TokenHolder.currentOperatorNo() == result.userId) {
                    hasBoundDevice = true
                    connectToDevice(deviceSn)
                } else {
                    val tipDialog = CommonDialog(this)
                    tipDialog.setTitle("该手表已被绑定")
                    tipDialog.setMessage("解除绑定后才能重新绑定")
                    tipDialog.hideNegative()
                    tipDialog.setPositive(
                        "我知道了",
                        null,
                        View.OnClickListener { v: View? -> SensorsDataAutoTrackHelper.trackViewOnClick(v) })
                    tipDialog.show()
                }
            } else {
                showConnectingDialog()
            }
        }
    }

    /**
     * The receiver is registered here and unregistered in onDestroy, so it listens for the
     * activity's whole life.
     */
    override fun initView() {
        val filter = IntentFilter()
        filter.addAction(connectAction)
        LocalBroadcastManager.getInstance(this).registerReceiver(mBluetoothStateReceiver, filter)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        binding.rvDevices.layoutManager = layoutManager
        adapter = BleDeviceAdapter(
            deviceList
        )
        binding.rvDevices.adapter = adapter
        // Only clicks on the connect button inside a row reach the listener below.
        adapter?.childClickViewIds?.add(R.id.tv_connect)
        adapter?.childClickListener = object : OnChildClickListener {
            override fun onChildClick(view: View, position: Int) {
                when (view.id) {
                    R.id.tv_connect -> {
                        // Whose watch it is decides the next step (the bindResult observer)
                        deviceSn = deviceList[position].address
                        AuthApiHolder.authApi.isDeviceBound(
                            RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                JsonUtils.toJson(IsBindReq("smart_watch", deviceSn))
                            )
                        )
                            .compose(HttpResponseTransformer())
                            .compose(IoToMainTransformer())
                            .life(viewModel)
                            .subscribeWith(IsBindObserver(viewModel))
                    }
                }
            }
        }
        // A linear interpolator keeps the scan animation at a steady rate; startScan starts it and
        // stopScan clears it.
        scanAnimation = AnimationUtils.loadAnimation(this, R.anim.blu_scan_anim)
        scanAnimation?.interpolator = LinearInterpolator()
        binding.tvRescan.setOnClickListener { startScan() }
        // If the buy link is missing from config, an empty string is opened.
        binding.tvHelp.setOnClickListener { openWebView(ConfigManager.getConfig(ConfigKey.K_T6PRO_BUY_LINK) ?:"") }
    }

    /**
     * Can be called any number of times: it dismisses only a showing dialog and then drops the
     * reference.
     */
    fun dismissConnectingDialog() {
        connectingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        connectingDialog = null
    }

    fun showConnectingDialog() {
        val dialogBuilder = WaitDialog(this)
        val messageView = dialogBuilder.findViewById<TextView>(R.id.tv_wait_message)
        messageView?.text = "连接中..."
        messageView?.visibility = View.VISIBLE
        // Kept in connectingDialog so the receiver and onDestroy can close it.
        connectingDialog = dialogBuilder.create()
        connectingDialog?.show()
        // The connect route connects the watch saved under this key.
        SPUtils.getInstance().put("key_t6pro_mac_user" + TokenHolder.currentOperatorNo(), deviceSn.uppercase(Locale.getDefault()))

        SchemeRouter.dispatch(
            this, null,
            "taiyi://t6pro/device/connect"
        )
    }

    /**
     * A status extra of 1 means success. A missing extra reads as 0 and is treated as failure. Any
     * other value only closes the dialog.
     */
    private val mBluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.action.isNullOrEmpty()) {
                return
            }
            if (intent.action == connectAction) {
                dismissConnectingDialog()
                val status = intent.getIntExtra("status", 0)
                when (status) {
                    0 -> {
                        dismissConnectingDialog()
                        //连接失败
                        ToastUtils.showShort("连接失败")

                    }

                    1 -> {
                        dismissConnectingDialog()
                        //连接成功
                        ToastUtils.showShort("连接成功")
                        SPUtils.getInstance().put(
                            "key_t6pro_mac_user" + TokenHolder.currentOperatorNo(),
                            deviceSn.uppercase(Locale.getDefault())
                        )
                        // A watch already owned by this user goes to the watch home page, unless
                        // the caller passed connectedAction, and the screen closes either way.
                        if (hasBoundDevice) {
                            val connectedAction = this@T6ProScanActivity.intent.getStringExtra("connectedAction")
                            if (TextUtils.isEmpty(connectedAction)) {

                                //跳转到手表首页
                                SchemeRouter.dispatch(
                                    this@T6ProScanActivity, null,
                                    "taiyi://page-router/rn/open?pluginId=SMART_WATCH&componentName=Home"
                                )
                            }
                            finish()
                        } else {
                            // The bind link comes from the bindUrl of the "t6proConfig" JSON, with
                            // "?deviceSn=" and the serial appended. Without that config, a fixed
                            // H5 path with the same query is used.
                            val t6proConfig = ConfigManager.getConfig( "t6proConfig") ?: ""
                            var deviceBindLink = ""
                            if (!TextUtils.isEmpty(t6proConfig)) {
                                val t6ProConfig = GsonUtils.fromJson(t6proConfig, T6proConfig::class.java)
                                deviceBindLink = t6ProConfig.bindUrl

                                deviceBindLink = "$deviceBindLink?deviceSn=$deviceSn"
                            } else {
                                deviceBindLink =
                                    "${Constants.H5_URL}smart-watch/#/device/device-user?deviceSn=" + deviceSn
                            }
                            // openWebView encodes the whole link, so its query survives inside the
                            // route.
                            openWebView(deviceBindLink)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config value is a JSON array of names. When it is null or empty, a built-in two-name
        // array is parsed instead.
        val blueToothName = ConfigManager.getConfig("t6proBluNames")
        val blueNamesJson = if ( blueToothName.isNullOrEmpty()){
            "[\"T6Pro\", \"TYGJ T6Pro\"]"
        }else{
            blueToothName
        }
        blueNames = GsonUtils.getGson().fromJson(blueNamesJson, object : TypeToken<ArrayList<String>>() {}.type)
        // Made on the main thread in onCreate, so the delayed stopScan also runs on the main
        // thread.
        handler = Handler()
        // 注册ActivityResult回调
        scanResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            checkLocation()
        }
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            checkLocation()
        }


        // The activity is stored on the shared SDK object in two places. The log line records the
        // value in h before it is replaced.
        val initIo = HomeActivity.bleSdk
        initIo?.e = this

        initIo?.let {
            Logger.log("setServiceStatusCallback mICallback =" + it.h)
            it.h = this
        }

        // Taken from the SDK now if it exists; onServiceBound fills it in later otherwise.
        bleService = HomeActivity.bleSdk?.b
        bleService?.N()

        // Bluetooth counts as supported only with the BLE system feature and a non-null adapter.
        // An unsupported device just gets a toast, and the screen stays open.
        val isSupportBlu = HomeActivity.bleSdk?.let {
            val hasBleFeature =
                 it.a.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

            val bluetoothManager =  it.a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            it.d = bluetoothManager.adapter

            if (it.d == null) false else hasBleFeature
        }
        if (!isSupportBlu!!) {
            ToastUtils.showShort("太医管家不支持蓝牙功能")
        }
    }


    /**
     * Scanning stops whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopScan()
    }

    /**
     * The connecting dialog is closed first so no window outlives the activity.
     */
    override fun onDestroy() {
        dismissConnectingDialog()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBluetoothStateReceiver)
        super.onDestroy()
    }

    /**
     * binding is lateinit, so this must run before initView or any scan method touches the views.
     */
    override fun initPreConfig() {
        binding = ActivityBluScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The toolbar up arrow acts like back. Both branches record the menu tap before returning.
     */
    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                true
            }

            else -> {
                val handled = super.onOptionsItemSelected(item)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                handled
            }
        }
    }

    /**
     * If location services are off, a dialog offers "cancel", which closes the screen, or
     * settings. Returning from settings calls this again, so the check repeats until location is
     * on or the user cancels. When location is on, ScanPermissionCallback receives the permission
     * result.
     */
    fun checkLocation() {
        //检查定位服务是否开启
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {

            val tipDialog = CommonDialog(this)
            tipDialog.setTitle("太医管家")
            tipDialog.setMessage("为了更准确获取运动数据连接设备需要获取位置信息")
            tipDialog.setNegative("取消", View.OnClickListener {
                finish()
            })
            tipDialog.setPositive("去开启", null, View.OnClickListener {
                scanResultLauncher.launch(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            })
            tipDialog.show()
        } else {
            PermissionHelper.listener = ScanPermissionCallback(this)
            PermissionHelper.checkPermission(this, true)
        }
    }

    /**
     * With no Bluetooth adapter it returns silently. With Bluetooth off, it sends the user to
     * Bluetooth settings. An empty serial starts a scan. Otherwise a live connection plus a saved
     * address skips straight to the home page; without them the connecting dialog opens.
     */
    fun connectToDevice(deviceSn: String) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
        if (!bluetoothAdapter.isEnabled()) {
            val tipDialog = CommonDialog(this)
            tipDialog.setTitle("太医管家")
            tipDialog.setMessage("为了更准确获取运动数据连接设备需要获取蓝牙权限")
            tipDialog.hideNegative()
            tipDialog.setPositive(
                "去开启",
                null,
                View.OnClickListener {
                    settingsLauncher.launch(
                        Intent(
                            Settings.ACTION_BLUETOOTH_SETTINGS
                        )
                    )
                })
            tipDialog.show()
        } else {
            if (TextUtils.isEmpty(deviceSn)) {
                startScan()
            } else {
                this.deviceSn = deviceSn
                // The default given here is what comes back when no address has been saved for
                // this operator, and that case never counts as connected.
                val macAddress = SPUtils.getInstance().getString("key_t6pro_mac_user" + TokenHolder.currentOperatorNo(), "00:00:00:00:00:00")
                if (DeviceConnector.getInstance(this).isConnected()&& macAddress !="00:00:00:00:00:00") {
                    val connectedAction = intent.getStringExtra("connectedAction")
                    if (TextUtils.isEmpty(connectedAction)) {

                        //跳转到手表首页
                        SchemeRouter.dispatch(
                            this, null,
                            "taiyi://page-router/rn/open?pluginId=SMART_WATCH&componentName=Home"
                        )
                    }
                    finish()
                } else {
                    showConnectingDialog()
                }
            }
        }
    }



    /**
     * The target URL is URL-encoded so its own "?" and "&" don't split the route's query. The web
     * page opens without the native header.
     */
    fun openWebView(url: String) {
        SchemeRouter.dispatch(
            this, null,
            "taiyi://page-router/webview/open?url=${
                URLEncoder.encode(url, "utf-8")
            }&showNaviHeader=false"
        )

    }

    /**
     * Puts the screen into its searching state, empties the list, and arms the timeout before the
     * scan starts.
     */
    fun startScan() {
        // 启动扫描代码
        if (DeviceConnector.getInstance(this).isConnected()){
            // Runs only while a device is connected, before the new scan starts.
            HomeActivity.bleSdk?.b()
        }
        binding.llScaning.visibility = View.VISIBLE
        binding.rvDevices.visibility = View.GONE
        binding.tvRescan.visibility = View.GONE
        binding.tvSearchTip.text = "正在搜索设备..."

        binding.tvHelpTip.visibility = View.GONE
        deviceList.clear()



        adapter?.notifyDataSetChanged()


        // Drops any pending stop from an earlier scan, so every rescan gets a full window. For
        // example, a rescan 7 s into a scan cancels the old stop and stops at 17 s from the first
        // start.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed({
            stopScan() // 在扫描持续时间结束后停止扫描
        }, deviceTimeout)



        isScanning = true
        HomeActivity.bleSdk?.let {
            it.d?.startLeScan(it.g)
        }

        binding.ivScan.startAnimation(scanAnimation)
    }

    /**
     * Runs on timeout and in onPause. It shows the rescan button and help tip and stops the SDK
     * scan that startScan began.
     */
    fun stopScan() {
        // 停止扫描代码
        isScanning = false
        binding.tvRescan.visibility = View.VISIBLE
        binding.tvSearchTip.text = "暂无搜索到设备"
        binding.tvHelpTip.visibility = View.VISIBLE
        HomeActivity.bleSdk?.let {
            it.d?.stopLeScan(it.g)
        }
        binding.ivScan.clearAnimation()
    }




}
