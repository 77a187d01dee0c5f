/*
 * Routes a SchemeTask by its URI path to band actions: connecting, starting or stopping blood
 * oxygen and blood pressure measurement, reporting Bluetooth and device state, unbinding, pairing,
 * syncing and writing settings. run first requires a context and installs the BleCallback into the
 * SDK objects. Each branch then either answers task.resultCallback at once, or registers that
 * callback with the BleCallback or another listener and sends a byte command through
 * BandCommander. Sit and drink reminders are saved as JSON under "key_t6pro_setting" before their
 * command is built. Connecting runs in a coroutine that waits one second and then hands off to a
 * permission check.
 */
package app.scheme2

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.constraintlayout.core.SchemeQuery
import androidx.core.content.ContextCompat
import app.api.auth.AuthApiHolder
import app.auth.TokenHolder
import app.bluetooth.BandCommander
import app.bluetooth.BandConnection
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.basic.model.SchemeTask
import com.evbelor.hospital.module.home.data.bean.DrinkWater
import com.evbelor.hospital.module.home.data.bean.SitRemind
import com.evbelor.hospital.module.home.data.bean.T6proSetting
import com.evbelor.hospital.module.home.data.net.request.IsBindReq
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import app.config.ConfigManager
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.core.PermissionHelper
import app.device.DeviceConnector
import app.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ecg.KeyValue
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import app.scheme3.AuthorizationCallback
import app.scheme3.BleCallback
import app.scheme3.BloodPressureUploader
import app.scheme3.BluetoothConnectCallback
import app.scheme3.SleepRecordCallback
import app.scheme3.SosSettingCallback
import app.scheme3.deviceSetting
import kotlin.jvm.internal.Ref
import app.scheme3.T6proSyncHelper
import app.scheme3.UnbindObserver
import t6pro.bluetoothPermissionToast
import app.bluetooth.BitFlags
import java.util.ArrayList

/**
 * Wraps one SchemeTask with a nullable context; the nested classes only serve the
 * "/device/connect" path.
 */
class SchemeHandler2(private val context: Context?, private val task: SchemeTask) {
    /**
     * A null context ends the call with code -1 before any SDK access; every branch below relies
     * on the smart-cast non-null context.
     */
    suspend fun run() {
        if (context == null) {
            task.resultCallback?.onResult(-1, "context is null", null)
            return
        }
        val bleSdk = HomeActivity.bleSdk
        // The install result goes into service.i and into service.f's bleCallback, but only when
        // bleSdk and its b are both present.
        if (bleSdk?.b != null) {
            val service = bleSdk?.b
            if (service != null) {
                val bleCallback = BleCallback.Installer.install(context)
                service.i = bleCallback
                service.f?.bleCallback = bleCallback
            }
        }
        // install runs again here regardless of the SDK state, so the BleCallback is set up even
        // when HomeActivity.bleSdk or its b is null.
        BleCallback.Installer.install(context)
        // A path that matches no branch falls through, and the result callback is never called.
        when (task.uri.path) {
            "/device/connect" -> GlobalScope.launch(Dispatchers.IO) { ConnectLauncher(context, task).run() }

            "/measuring/bloodOxygen" -> {
                val action = SchemeQuery.value(task, "action")
                val sdk = HomeActivity.bleSdk
                if (sdk == null) {
                    // Without the SDK the same error is reported as for a missing context
                    task.resultCallback?.onResult(-1, "context is null", null)
                    return
                }
                val resultCallback = task.resultCallback
                // A missing "action" query value throws here; any value other than "start" is
                // handled the same as stop.
                val isStart = action!! == "start"
                val jsonObject = JSONObject()
                // Without feature bit 64 only a toast is shown, and resultCallback is not called.
                if (!BitFlags.hasFunction(context, 64)) {
                    ToastUtils.showShort("")
                } else {
                    val bandCommander = BandCommander.getInstance(context)
                    // Measuring needs a connected band and no sync in progress; otherwise
                    // reportResult answers with code 0 and two flags, for example connected but
                    // syncing gives (0, 1, 1).
                    if (!DeviceConnector.getInstance(context)
                            .isConnected() || SPUtils.getInstance()
                            .getBoolean("key_t6pro_syncing")
                    ) {
                        T6proSyncHelper.reportResult(
                            resultCallback,
                            jsonObject,
                            0,
                            if (DeviceConnector.getInstance(context).isConnected()) 1 else 0,
                            if (SPUtils.getInstance()
                                    .getBoolean("key_t6pro_syncing")
                            ) 1 else 0
                        )
                    } else {
                        // The callback is registered before the command is sent, so the band's
                        // reply has a listener to reach.
                        BleCallback.Installer.install(context).addCallback(resultCallback)
                        if (isStart) {
                            val data = ByteArray(0)
                            bandCommander.send(data)
                        } else {
                            val data = ByteArray(0)
                            bandCommander.send(data)
                        }
                        // sdk.b.t receives the callback that fills jsonObject and reports to
                        // resultCallback; this is skipped when sdk.b is null.
                        if (sdk.b != null) {
                            sdk.b.t = SleepRecordCallback(
                                jsonObject,
                                resultCallback
                            )
                        }
                    }
                }
            }

            "/measuring/bloodPressure" -> {
                // A missing "action" throws before the connection check.
                val action = SchemeQuery.value(task, "action")!!
                val callback = task.resultCallback
                val json = JSONObject()
                // Same guard as the oxygen branch: when disconnected or syncing, the state flags
                // are reported with code 0 and no command is sent.
                if (!DeviceConnector.getInstance(context)
                        .isConnected() || SPUtils.getInstance()
                        .getBoolean("key_t6pro_syncing")
                ) {
                    T6proSyncHelper.reportResult(
                        callback,
                        json,
                        0,
                        if (DeviceConnector.getInstance(context).isConnected()) 1 else 0,
                        if (SPUtils.getInstance().getBoolean("key_t6pro_syncing")) 1 else 0
                    )
                } else {
                    BleCallback.Installer.install(context).addCallback(callback)
                    val bandCommander = BandCommander.getInstance(context)
                    // Byte 0 is -57 for both actions and only byte 1 differs: 17 for "start", 0
                    // for anything else, so action "stop" sends [-57, 0].
                    val data = ByteArray(2)
                    if (action == "start") {
                        data[0] = -57
                        data[1] = 17
                    } else if (action != "start") {
                        data[0] = -57
                        data[1] = 0
                    }
                    bandCommander.send(data)
                    // The BandConnection singleton is created here if needed, so getInstance() on
                    // the next statement is not null when the uploader is attached.
                    if (BandConnection.getInstance() == null) {
                        BandConnection.setInstance(
                            BandConnection(
                                context
                            )
                        )
                    }
                    BandConnection.getInstance().bloodPressureCallback =
                        BloodPressureUploader(
                            json, callback
                        )
                }
            }

            "/bluetooth/state" -> {
                // "open" is false when the adapter is disabled or missing, because a null from the
                // safe call fails the != true test.
                run {
                    val resultCallback = task.resultCallback
                    BleCallback.Installer.install(context).addCallback(resultCallback)
                    val jsonObject1 = JSONObject()
                    if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
                        jsonObject1.put("open", false)
                    } else {
                        jsonObject1.put("open", true)
                    }
                    // The answer is not sent here; AuthorizationCallback holds the task and the
                    // JSON and becomes the PermissionHelper listener before the check starts.
                    val callback = AuthorizationCallback(task, jsonObject1)
                    PermissionHelper.listener = callback
                    PermissionHelper.checkPermission(context!!, false)
                }
            }

            "/device/unbind" -> {
                val sdk = HomeActivity.bleSdk
                if (sdk == null) {
                    // Without the SDK the same error is reported as for a missing context
                    task.resultCallback?.onResult(-1, "context is null", null)
                    return
                }
                // Without BLUETOOTH_CONNECT only a toast is shown on the main thread, and no
                // result is reported.
                if ((ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    GlobalScope.launch(Dispatchers.Main) { bluetoothPermissionToast(context) }
                } else {
                    // The MAC is stored per operator under "key_t6pro_mac_user" plus
                    // currentOperatorNo(), so operator "7" reads "key_t6pro_mac_user7"; an empty
                    // default means no band is stored.
                    val string = SPUtils.getInstance().getString(
                        "key_t6pro_mac_user" + TokenHolder.currentOperatorNo(), ""
                    )!!
                    // The unbind request is built and sent whether or not a MAC is stored; only
                    // the local bond removal depends on a non-empty address.
                    val isBindReq = IsBindReq("smart_watch", string)
                    val requestBody = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        JsonUtils.toJson(
                            isBindReq)
                    )
                    if (!TextUtils.isEmpty(string)) {
                        // getRemoteDevice rejects an address that is not a valid Bluetooth MAC by
                        // throwing IllegalArgumentException; a missing adapter yields null and
                        // skips the bond removal.
                        val btDevice = BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(string)
                        if (btDevice?.bondState == BluetoothDevice.BOND_BONDED) {
                            // removeBond is hidden API, so it is called through reflection
                            val removeBond = BluetoothDevice::class.java.getMethod("removeBond")
                            removeBond.invoke(btDevice)
                        }
                    }
                    // The response passes through both transformers in order before
                    // UnbindObserver, which gets the context, the task and the SDK.
                    AuthApiHolder.authApi.unbindDevice(requestBody)
                        .compose(IoToMainTransformer())
                        .compose(HttpResponseTransformer())
                        .subscribeWith<UnbindObserver>(UnbindObserver(context, task, sdk))
                }
            }

            "/device/state" -> {
                // Answers at once with code 0, reading stored values only, without talking to the
                // band.
                run {
                    val resultCallback = task.resultCallback
                    val jsonObject = JSONObject()
                    jsonObject.put(
                        "isConnected", if (DeviceConnector.getInstance(context)
                                .isConnected()
                        ) 1 else 0
                    )
                    jsonObject.put(
                        "isSync", if (SPUtils.getInstance()
                                .getBoolean("key_t6pro_syncing")
                        ) 1 else 0
                    )
                    // deviceSn is the per-operator stored MAC, or an empty string when none is
                    // stored.
                    jsonObject.put(
                        "deviceSn",
                        SPUtils.getInstance().getString("key_t6pro_mac_user" + TokenHolder.currentOperatorNo(), "")
                    )
                    // battery falls back to 50 when "ble_battery_value" was never stored.
                    jsonObject.put(
                        "battery",
                        DeviceConnector.getInstance(context).prefs.getInt("ble_battery_value", 50)
                    )
                    resultCallback?.onResult(0, "", jsonObject)
                }
            }

            "/setting/bluetoothPair" -> if ((ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                GlobalScope.launch(Dispatchers.Main) { bluetoothPermissionToast(context) }
            } else {
                val string = SPUtils.getInstance().getString(
                    "key_t6pro_mac_user" + TokenHolder.currentOperatorNo(), ""
                )
                if (!TextUtils.isEmpty(string)) {
                    // A missing adapter returns from run itself, not just from this branch.
                    val btDevice = BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(string) ?: return
                    if (btDevice.bondState != BluetoothDevice.BOND_BONDED) {
                        // createBond(int) is hidden API, so it is called through reflection on a fresh device
                        val createBond = BluetoothDevice::class.java.getMethod(
                            "createBond",
                            Integer.TYPE
                        )
                        // The bond is created on a new BluetoothDevice built from the same address
                        // through its declared String constructor, not on btDevice.
                        val device = BluetoothDevice::class.java.getDeclaredConstructor(
                            *arrayOf(String::class.java)
                        )
                        // setAccessible lets newInstance call the constructor even when it is not
                        // public.
                        device.isAccessible = true
                        val newDevice = device.newInstance(btDevice.address)
                        // The int argument matches the Integer.TYPE parameter looked up above.
                        createBond.invoke(newDevice, 1)
                    }
                }
            }

            "/device/sync" -> T6proSyncHelper.syncDevice(context, task.resultCallback)
            "/setting/query" -> {
                // The "key_patientid" value and the current settings JSON are read on the calling
                // thread, then passed in Ref.ObjectRef holders to deviceSetting on an IO
                // coroutine; run returns before it finishes.
                run {
                    run {
                        val resultCallback = task.resultCallback
                        val mac =
                            SPUtils.getInstance().getString("key_patientid", "")
                        val jsonObject = T6proSyncHelper.getSettingJson()
                        GlobalScope.launch(Dispatchers.IO) {
                            deviceSetting(
                                Ref.ObjectRef<String?>().apply { element = mac },
                                Ref.ObjectRef<String>().apply { element = jsonObject },
                                resultCallback, T6proSyncHelper, context!!
                            )
                        }
                    }
                }
            }

            "/setting/heartRate" -> run {
                // Both query values are required and passed as strings; the trailing true goes to
                // setHeartRateTest unchanged.
                val autoTest = SchemeQuery.value(task, "autoTest")!!
                val maxHeart = SchemeQuery.value(task, "maxHeart")!!
                T6proSyncHelper.setHeartRateTest(
                    context, task.resultCallback,
                    autoTest, maxHeart, true)
            }

            "/setting/bloodOxygen" -> {
                // All four values are required; a missing one throws before any setting is sent.
                val autoTest = SchemeQuery.value(task, "autoTest")!!
                val startTime = SchemeQuery.value(task, "startTime")!!
                val endTime = SchemeQuery.value(task, "endTime")!!
                val testTime = SchemeQuery.value(task, "testTime")!!
                T6proSyncHelper.setBloodOxygenTest(
                    context,
                    task.resultCallback, autoTest, startTime, endTime, testTime, true
                )
            }

            "/setting/sitRemind" -> {
                val open2 = SchemeQuery.value(task, "open")!!
                val interval = SchemeQuery.value(task, "interval")!!
                val startTime2 = SchemeQuery.value(task, "startTime")!!
                val endTime2 = SchemeQuery.value(task, "endTime")!!
                val siesta = SchemeQuery.value(task, "siesta")!!
                val callback = task.resultCallback
                callback?.let { BleCallback.Installer.install(context).addCallback(it) }
                // When no settings are stored, the "t6proSettings" config value, or an empty
                // string when that is null, is saved first and then parsed.
                var str = SPUtils.getInstance().getString("key_t6pro_setting", "")
                if (TextUtils.isEmpty(
                        str)
                ) {
                    var t6proSettings = ""
                    val config: String? = ConfigManager.getConfig("t6proSettings")
                    if (!(config == null)) {
                        t6proSettings = config
                    }
                    SPUtils.getInstance().put("key_t6pro_setting", t6proSettings)
                    str = t6proSettings
                }
                val setting: T6proSetting = GsonUtils.fromJson(str!!,
                    T6proSetting::class.java)
                // interval must be an integer, and times must be "H:M" strings; "22:30" gives
                // endHour 22 and endMinute 30, and a time without a colon throws on index [1].
                val sitRemind = SitRemind(
                    interval.toInt(),
                    siesta == "true", open2 == "true", startTime2, endTime2)
                setting.sitRemind = sitRemind
                // The stored settings are updated before the command is sent, so the saved copy
                // changes even if sending later throws.
                SPUtils.getInstance().put("key_t6pro_setting", JsonUtils.toJson(setting))
                val bandCommander = BandCommander.getInstance(context)
                val isOpen = open2 == "true"
                val intervalValue = interval.toInt()
                val hour = startTime2.split(":")[0].toInt()
                val minute = startTime2.split(":")[1].toInt()
                val endHour = endTime2.split(":")[0].toInt()
                val endMinute = endTime2.split(":")[1].toInt()
                val siestaMode = siesta == "true"
                val data: ByteArray
                // Bands with feature flag 16 also take the time window and siesta mode
                if (BitFlags.hasExtraFunction(bandCommander.context, 16)) {
                    data = ByteArray(12)
                    // Each value is masked to its low 8 bits, so startTime "08:05" puts 8 into
                    // byte 7 and 5 into byte 8.
                    data[7] = (hour and 255).toByte()
                    data[8] = (minute and 255).toByte()
                    data[9] = (endHour and 255).toByte()
                    data[10] = (endMinute and 255).toByte()
                    if (siestaMode) {
                        data[11] = 1.toByte()
                    } else {
                        data[11] = 0.toByte()
                    }
                } else {
                    data = ByteArray(7)
                }
                // Bytes 0 to 6 are shared by both lengths; byte 0 is -45 here and -44 in the drink
                // reminder, and bytes 3 to 6 are fixed at 2, 3, 1 and 0.
                data[0] = (-45).toByte()
                if (isOpen) {
                    data[1] = 1.toByte()
                } else {
                    data[1] = 0.toByte()
                }
                // Intervals above 255 wrap: 300 and 255 gives 44.
                data[2] = (intervalValue and 255).toByte()
                data[3] = 2.toByte()
                data[4] = 3.toByte()
                data[5] = 1.toByte()
                data[6] = 0.toByte()
                bandCommander.send(data)

            }

            "/setting/drinkWater" -> {
                // Parses and stores its values the same way as the sit reminder, but always builds
                // a 12-byte command whatever the feature flags are.
                val open3 = SchemeQuery.value(task, "open")!!
                val interval2 = SchemeQuery.value(task, "interval")!!
                val startTime3 = SchemeQuery.value(task, "startTime")!!
                val endTime3 = SchemeQuery.value(task, "endTime")!!
                val siesta2 = SchemeQuery.value(task, "siesta")!!
                val callback2 = task.resultCallback
                callback2?.let { BleCallback.Installer.install(context).addCallback(it) }
                var str2 = SPUtils.getInstance().getString("key_t6pro_setting", "")
                if (TextUtils.isEmpty(
                        str2)
                ) {
                    // The same seeding as the sit reminder: an empty store is filled from the
                    // "t6proSettings" config before parsing.
                    var t6proSettings2 = ""
                    val config2: String? = ConfigManager.getConfig("t6proSettings")
                    if (!(config2 == null)) {
                        t6proSettings2 = config2
                    }
                    SPUtils.getInstance().put("key_t6pro_setting", t6proSettings2)
                    str2 = t6proSettings2
                }
                val setting2: T6proSetting = GsonUtils.fromJson(str2!!,
                    T6proSetting::class.java)
                val waterRemind = DrinkWater(
                    interval2.toInt(),
                    siesta2 == "true", open3 == "true", startTime3, endTime3)
                setting2.drinkWater = waterRemind
                // The settings are saved before the command goes out, as in the sit reminder.
                SPUtils.getInstance().put("key_t6pro_setting", JsonUtils.toJson(setting2))
                val bandCommander = BandCommander.getInstance(context)
                val isOpen = open3 == "true"
                val intervalValue = interval2.toInt()
                val hour = startTime3.split(":")[0].toInt()
                val minute = startTime3.split(":")[1].toInt()
                val endHour = endTime3.split(":")[0].toInt()
                val endMinute = endTime3.split(":")[1].toInt()
                val siestaMode = siesta2 == "true"
                val data = ByteArray(12)
                // Byte 0 is -44 here instead of -45; the byte layout is otherwise the same as the
                // 12-byte sit reminder.
                data[0] = (-44).toByte()
                if (isOpen) {
                    data[1] = 1.toByte()
                } else {
                    data[1] = 0.toByte()
                }
                data[2] = (intervalValue and 255).toByte()
                data[3] = 2.toByte()
                data[4] = 3.toByte()
                data[5] = 1.toByte()
                data[6] = 0.toByte()
                data[7] = (hour and 255).toByte()
                data[8] = (minute and 255).toByte()
                data[9] = (endHour and 255).toByte()
                data[10] = (endMinute and 255).toByte()
                if (siestaMode) {
                    data[11] = 1.toByte()
                } else {
                    data[11] = 0.toByte()
                }
                bandCommander.send(data)

            }

            "/setting/step" -> {
                // The step target is passed on as the raw query string.
                val target =
                    SchemeQuery.value(task, "target")!!
                T6proSyncHelper.setSportTarget(
                    context, task.resultCallback, target, true
                )
            }

            "/setting/handlight" -> {
                // The "open" query value is passed as the hand light argument.
                val bright = SchemeQuery.value(task, "open")!!
                T6proSyncHelper.setHandLight(
                    context,
                    task.resultCallback, bright, true
                )
            }

            "/setting/sos" -> {
                val name = SchemeQuery.value(task, "name")!!
                val phone = SchemeQuery.value(task, "number")!!
                val resultCallback2 = task.resultCallback
                // a_2.i is created from the context only when it is null, and b.V0 on it receives
                // the SOS callback holding the name, the number and the result callback.
                if (com.yc.pedometer.sdk.a_2.i == null) {
                    com.yc.pedometer.sdk.a_2.i = com.yc.pedometer.sdk.a_2(context)
                }
                com.yc.pedometer.sdk.a_2.i.b.V0 =
                    SosSettingCallback(name, phone, resultCallback2, context)
                // The list holds exactly one name-to-number entry, so the branch below that
                // handles a non-empty list runs.
                val keyValues: ArrayList<KeyValue> = ArrayList()
                val keyValue = KeyValue(name, phone)
                keyValues.add(keyValue)
                val bandCommander = BandCommander.getInstance(context)
                if (keyValues.size < 1) {
                    bandCommander.sendDirect(ByteArray(0))
                } else {
                    // The cursor fields are reset so that sendKeyValues starts at the first entry
                    // and offset 0, and not at the position of an earlier send.
                    bandCommander.pendingKeyValues = keyValues
                    bandCommander.keyValueIndex = 0
                    bandCommander.keyValueOffset = 0
                    bandCommander.keyValuesSent = false
                    // The packet length comes from "max_communication_length_sp", default 20;
                    // anything below 40 becomes 100, so 20 gives 100 and 244 stays 244.
                    val maxLength = DeviceConnector.getInstance(bandCommander.context).prefs
                        .getInt("max_communication_length_sp", 20)
                    bandCommander.packetLength = maxLength
                    // Short stored lengths fall back to 100-byte packets
                    bandCommander.packetLength = if (maxLength < 40) 100 else maxLength
                    bandCommander.sendKeyValues()
                }
            }
        }
    }

    /**
     * Runs DelayedConnect inside withContext on the IO dispatcher, so the caller suspends until it
     * returns.
     */
    class ConnectLauncher(private val context: Context, private val task: SchemeTask) {
        suspend fun run() {
            withContext(Dispatchers.IO) {
                DelayedConnect(
                    context,
                    task
                ).run()
            }
        }
    }

    class DelayedConnect(private val context: Context, private val task: SchemeTask) {
        suspend fun run() {
            // Waits one second before reading HomeActivity.bleSdk; if it is still null, nothing
            // happens and no result is reported.
            delay(1000L)
            val bleSdk = HomeActivity.bleSdk
            if (bleSdk != null) {
                val string = SPUtils.getInstance().getString(
                    "key_t6pro_mac_user" + TokenHolder.currentOperatorNo(), ""
                )
                // The result callback is registered before the permission check, so the connection
                // outcome can reach the task.
                val bleCallback1 = BleCallback.Installer.install(context)
                bleCallback1.addCallback(task.resultCallback)
                val permissionHelper = PermissionHelper
                // BluetoothConnectCallback gets the stored per-operator MAC, which may be empty,
                // together with the SDK and the task; it becomes the PermissionHelper listener, so
                // the connect step runs after the check passes true.
                val callback = BluetoothConnectCallback(
                    context,
                    string,
                    bleSdk,
                    task
                )
                permissionHelper.listener = callback
                permissionHelper.checkPermission(context, true)
            }
        }
    }


}
