/*
 * Applies band settings to a connected device and keeps them as cached JSON in shared preferences.
 * Each setter refuses to act while the device is disconnected or the syncing flag is set.
 * Otherwise it may register the caller with BleCallback's installer, then updates and saves the
 * cached settings, sends band commands and reports 0/1 flags through reportResult. syncDevice
 * either starts a date-based sync from the stored bind time, or on first bind records the time and
 * replays all cached settings without reporting.
 */
package app.scheme3

import android.content.Context
import android.text.TextUtils
import app.bluetooth.BandCommander
import app.bluetooth.CommandBuilder
import app.config.ConfigManager
import app.device.DeviceConnector
import app.json.JsonUtils
import app.router.SchemeCallback
import app.util.DoubleUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.hospital.module.home.data.bean.T6proSetting
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

object T6proSyncHelper {

    @JvmStatic
    fun getSettingJson(): String {
        // The preference cache wins. When it is empty, the config value is fetched (or "" if it is
        // missing) and stored, so once the config yields a non-empty value, later calls skip the
        // lookup.
        var settingJson = SPUtils.getInstance().getString("key_t6pro_setting", "")
        if (TextUtils.isEmpty(settingJson)) {
            settingJson = ConfigManager.getConfig("t6proSettings") ?: ""
            SPUtils.getInstance().put("key_t6pro_setting", settingJson)
        }
        return settingJson
    }

    @JvmStatic
    fun reportResult(callback: SchemeCallback?, jsonObject: JSONObject, success: Int, connected: Int, syncing: Int) {
        // Adds three 0/1 flags to the caller's object and sends it. The outer code is always 0, so
        // a refusal shows only as success 0. A null callback makes this do nothing.
        if (callback != null) {
            jsonObject.put("success", success)
            jsonObject.put("isConnected", connected)
            jsonObject.put("isSync", syncing)
            callback.onResult(0, "", jsonObject)
        }
    }

    @JvmStatic
    fun setHandLight(context: Context?, callback: SchemeCallback?, enable: String?, reportResult: Boolean) {
        val jsonObject = JSONObject()
        // Refuses while disconnected or syncing, and the report shows which condition blocked it.
        // For example, connected but syncing gives success 0, isConnected 1, isSync 1.
        if (!DeviceConnector.getInstance(context).isConnected() || SPUtils.getInstance().getBoolean("key_t6pro_syncing")) {
            if (reportResult) {
                this.reportResult(callback, jsonObject, 0, if (DeviceConnector.getInstance(context).isConnected()) 1 else 0, if (SPUtils.getInstance().getBoolean("key_t6pro_syncing")) 1 else 0)
            }
            return
        }
        // The caller is registered only when a report is wanted, and before any command is sent.
        if (reportResult && callback != null) {
            BleCallback.Installer.install(context).addCallback(callback)
        }
        val bandCommander = BandCommander.getInstance(context)
        val settingJson = getSettingJson()
        val t6proSetting: T6proSetting = GsonUtils.fromJson(settingJson, T6proSetting::class.java)
        // Stored as "1" for on and "-1" for off. Any enable value other than "true", including
        // null, turns it off.
        t6proSetting.handlight = if (enable == "true") "1" else "-1"
        SPUtils.getInstance().put("key_t6pro_setting", JsonUtils.toJson(t6proSetting))
        // A missing height or weight falls back to 170 and 70 before formatting.
        val heightcm = if (TextUtils.isEmpty(t6proSetting.heighCM)) "170" else t6proSetting.heighCM
        val weightkg = if (TextUtils.isEmpty(t6proSetting.weightKG)) "70" else t6proSetting.weightKG
        // setUserInfo resends the whole profile, so the other fields come from the cache.
        // sportTarget and maxHeart must be integer strings or toInt throws. A maxHeart of "-1"
        // gives false as the fifth argument and still passes -1 as the number.
        bandCommander.setUserInfo(
            DoubleUtils.format(heightcm.toDouble()),
            DoubleUtils.format(weightkg.toDouble()),
            t6proSetting.sportTarget.toInt(),
            enable == "true",
            t6proSetting.hrm.maxHeart != "-1",
            t6proSetting.hrm.maxHeart.toInt()
        )
        if (reportResult) {
            // The success report fixes the flags at connected and not syncing, which the guard
            // above already ensured.
            this.reportResult(callback, jsonObject, 1, 1, 0)
        }
    }

    @JvmStatic
    fun setBloodOxygenTest(
        context: Context?,
        callback: SchemeCallback?,
        enable: String?,
        startTime: String,
        endTime: String,
        testTime: String,
        report: Boolean
    ) {
        val jsonObject = JSONObject()
        if (!DeviceConnector.getInstance(context).isConnected() || SPUtils.getInstance().getBoolean("key_t6pro_syncing")) {
            if (report) {
                this.reportResult(callback, jsonObject, 0, if (DeviceConnector.getInstance(context).isConnected()) 1 else 0, if (SPUtils.getInstance().getBoolean("key_t6pro_syncing")) 1 else 0)
            }
            return
        }
        if (report && callback != null) {
            BleCallback.Installer.install(context).addCallback(callback)
        }
        val settingJson = getSettingJson()
        val t6proSetting: T6proSetting = GsonUtils.fromJson(settingJson, T6proSetting::class.java)
        val autoTest = enable == "true"
        t6proSetting.bloodOxygen.autoTest = autoTest
        t6proSetting.bloodOxygen.startTime = startTime
        t6proSetting.bloodOxygen.endTime = endTime
        t6proSetting.bloodOxygen.testTime = testTime
        SPUtils.getInstance().put("key_t6pro_setting", JsonUtils.toJson(t6proSetting))
        val bandCommander = BandCommander.getInstance(context)
        // The first command carries the on/off flag and the interval as a big-endian 16-bit value.
        // For example, testTime "300" gives bytes 1 and 44.
        val sendBuff = ByteArray(5)
        sendBuff[0] = 52
        sendBuff[1] = 3
        sendBuff[2] = (if (autoTest) 1 else 0).toByte()
        // testTime must be an integer string. Values above 65535 lose their upper bits.
        val interval_num = testTime.toInt()
        sendBuff[3] = (interval_num and 65280 shr 8).toByte()
        sendBuff[4] = (interval_num and 255).toByte()
        bandCommander.send(sendBuff)
        // Times need an "H:mm" shape with a colon, otherwise indexing or toInt throws. For
        // example, "22:30" becomes 1350 minutes.
        val s = startTime.split(":")
        val mins = s[0].toInt() * 60 + s[1].toInt()
        val s1 = endTime.split(":")
        val mine = s1[0].toInt() * 60 + s1[1].toInt()
        val sendBuff1 = ByteArray(7)
        sendBuff1[0] = 52
        sendBuff1[1] = 4
        sendBuff1[2] = (if (autoTest) 1 else 0).toByte()
        // Minutes are split back into hour and minute bytes, so "22:30" is sent as 22 and 30.
        // Overflowing minutes are normalised, so "1:75" becomes 2 and 15.
        sendBuff1[3] = (mins / 60 and 255).toByte()
        sendBuff1[4] = (mins % 60 and 255).toByte()
        sendBuff1[5] = (mine / 60 and 255).toByte()
        sendBuff1[6] = (mine % 60 and 255).toByte()
        bandCommander.send(sendBuff1)
        if (report) {
            this.reportResult(callback, jsonObject, 1, 1, 0)
        }
    }

    @JvmStatic
    fun setHeartRateTest(context: Context?, callback: SchemeCallback?, enable: String?, maxHeart: String, report: Boolean) {
        val jsonObject = JSONObject()
        // Same guard as the other setters, written as a positive check, with the refusal report in
        // the else branch.
        if (DeviceConnector.getInstance(context).isConnected() && !SPUtils.getInstance().getBoolean("key_t6pro_syncing")) {
            if (report && callback != null) {
                BleCallback.Installer.install(context).addCallback(callback)
            }
            val bandCommander = BandCommander.getInstance(context)
            val autoTest = enable == "true"
            // The second byte is 1 when enabled and 2 when not.
            bandCommander.send(if (autoTest) byteArrayOf(-9, 1) else byteArrayOf(-9, 2))
            val settingJson = getSettingJson()
            val t6proSetting: T6proSetting = GsonUtils.fromJson(settingJson, T6proSetting::class.java)
            t6proSetting.hrm.autoTest = autoTest
            t6proSetting.hrm.maxHeart = maxHeart
            SPUtils.getInstance().put("key_t6pro_setting", JsonUtils.toJson(t6proSetting))
            val heightcm = if (TextUtils.isEmpty(t6proSetting.heighCM)) "170" else t6proSetting.heighCM
            val weightkg = if (TextUtils.isEmpty(t6proSetting.weightKG)) "70" else t6proSetting.weightKG
            // The new maxHeart is passed directly instead of the cached copy. A handlight of "-1"
            // maps to false and any other value to true.
            bandCommander.setUserInfo(
                DoubleUtils.format(heightcm.toDouble()),
                DoubleUtils.format(weightkg.toDouble()),
                t6proSetting.sportTarget.toInt(),
                t6proSetting.handlight != "-1",
                maxHeart != "-1",
                maxHeart.toInt()
            )
            if (report) {
                this.reportResult(callback, jsonObject, 1, 1, 0)
            }
        } else if (report) {
            this.reportResult(callback, jsonObject, 0, if (DeviceConnector.getInstance(context).isConnected()) 1 else 0, if (SPUtils.getInstance().getBoolean("key_t6pro_syncing")) 1 else 0)
        }
    }

    @JvmStatic
    fun setSportTarget(context: Context, callback: SchemeCallback?, steps: String, report: Boolean) {
        val jsonObject = JSONObject()
        if (!DeviceConnector.getInstance(context).isConnected() || SPUtils.getInstance().getBoolean("key_t6pro_syncing")) {
            if (report) {
                this.reportResult(callback, jsonObject, 0, if (DeviceConnector.getInstance(context).isConnected()) 1 else 0, if (SPUtils.getInstance().getBoolean("key_t6pro_syncing")) 1 else 0)
            }
            return
        }
        if (report && callback != null) {
            BleCallback.Installer.install(context).addCallback(callback)
        }
        val settingJson = getSettingJson()
        val t6proSetting: T6proSetting = GsonUtils.fromJson(settingJson, T6proSetting::class.java)
        t6proSetting.sportTarget = steps
        SPUtils.getInstance().put("key_t6pro_setting", JsonUtils.toJson(t6proSetting))
        val bandCommander = BandCommander.getInstance(context)
        val heightcm = if (TextUtils.isEmpty(t6proSetting.heighCM)) "170" else t6proSetting.heighCM
        val weightkg = if (TextUtils.isEmpty(t6proSetting.weightKG)) "70" else t6proSetting.weightKG
        // steps must parse as an integer. The new target goes straight to setUserInfo, while the
        // other fields come from the cache.
        bandCommander.setUserInfo(
            DoubleUtils.format(heightcm.toDouble()),
            DoubleUtils.format(weightkg.toDouble()),
            steps.toInt(),
            t6proSetting.handlight != "-1",
            t6proSetting.hrm.maxHeart != "-1",
            t6proSetting.hrm.maxHeart.toInt()
        )
        if (report) {
            this.reportResult(callback, jsonObject, 1, 1, 0)
        }
    }

    @JvmStatic
    fun syncDevice(context: Context?, callback: SchemeCallback?) {
        // A disconnected device gets sync 0, and the syncing flag is neither checked nor changed.
        if (!DeviceConnector.getInstance(context).isConnected()) {
            val jsonObj = JSONObject()
            if (callback != null) {
                // JSONObject.put returns the same object, so the filled object is what gets
                // passed.
                callback.onResult(0, "", jsonObj.put("sync", 0))
            }
            return
        }
        if (callback != null) {
            BleCallback.Installer.install(context).addCallback(callback)
        }
        val bandCommander = BandCommander.getInstance(context)
        // This one-byte command is sent on every connected call, before the bind-time branch.
        bandCommander.send(byteArrayOf(-94))
        // The default string marks "no bind time saved", and comparing against it chooses between
        // first bind and a date sync. The date-sync branch gives the caller no direct result here.
        val bindTime = SPUtils.getInstance().getString("key_t6pro_bind_time", "4834522261000")
        if (bindTime != "4834522261000") {
            // While this flag is true, every setter above refuses and reports isSync 1.
            SPUtils.getInstance().put("key_t6pro_syncing", true)
            val formatter = SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA)
            // The stored bind time must parse as a Long. It is formatted as yyyyMMddHHmm and sent
            // in a date command.
            val dateTime = TimeUtils.millis2String(bindTime.toLong(), formatter)
            bandCommander.bleService?.O(20000, 92)
            val commandBuilder = CommandBuilder.getInstance(bandCommander.context)
            val buff = commandBuilder.buildDateCommand(1, dateTime)
            bandCommander.send(buff)
        } else {
            // On first bind the flag is cleared and the current time stored, so the next call
            // takes the date-sync branch.
            SPUtils.getInstance().put("key_t6pro_syncing", false)
            SPUtils.getInstance().put("key_t6pro_bind_time", System.currentTimeMillis().toString())
            val settingJson = getSettingJson()
            val t6proSetting: T6proSetting = GsonUtils.fromJson(settingJson, T6proSetting::class.java)
            // Replays the cached settings with null callbacks and reporting off, and each setter
            // reads and rewrites the cache itself. The guards pass because the device is connected
            // and the flag was just cleared.
            setHeartRateTest(context, null, if (t6proSetting.hrm.autoTest) "true" else "false", t6proSetting.hrm.maxHeart, false)
            setBloodOxygenTest(context, null, if (t6proSetting.bloodOxygen.autoTest) "true" else "false",
                t6proSetting.bloodOxygen.startTime, t6proSetting.bloodOxygen.endTime,
                t6proSetting.bloodOxygen.testTime, false)
            setHandLight(context, null, if (t6proSetting.handlight == "1") "true" else "false", false)
            val jsonObj = JSONObject()
            if (callback != null) {
                // Only the first-bind branch answers here, with sync 1.
                callback.onResult(0, "", jsonObj.put("sync", 1))
            }
        }
    }
}
