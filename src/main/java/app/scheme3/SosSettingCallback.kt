/*
 * SosSettingCallback is a launch callback that saves an SOS contact into the stored device
 * settings once a sync reports status 1. It reads the current settings JSON from T6proSyncHelper,
 * replaces the SOS info, writes the result back to preferences, and then reports the result with
 * the connection and syncing flags.
 */
package app.scheme3

import android.content.Context
import app.device.DeviceConnector
import app.json.JsonUtils
import app.launch.LaunchCallback
import app.router.SchemeCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.evbelor.hospital.module.home.data.bean.SosInfo
import com.evbelor.hospital.module.home.data.bean.T6proSetting
import org.json.JSONObject

class SosSettingCallback(
  private val targetName: String,
  private val targetPhone: String,
  private val callback: SchemeCallback?,
  private val context: Context
) : LaunchCallback {
  private val syncHelper = T6proSyncHelper

  override fun onSync(status: Int) {
    // Every status other than 1 is ignored, so nothing is saved or reported.
    if (status == 1) {
      val settingJson = syncHelper.getSettingJson()
      val setting = GsonUtils.fromJson(
        settingJson,
        T6proSetting::class.java
      )
      // The new contact replaces any earlier SOS info; all other settings fields keep their parsed
      // values.
      setting.sosInfo = SosInfo(targetName, targetPhone)
      val cache = SPUtils.getInstance()
      val json = JsonUtils.toJson(setting)
      cache.put(
        "key_t6pro_setting",
        json
      )
      // The data object is sent empty; only the flags below carry state.
      val data = JSONObject()
      // Each flag is sent as 1 or 0, for example 1 and 0 when the device is connected and no sync
      // is marked as running.
      val isConnected = if (DeviceConnector.getInstance(context).isConnected()) 1 else 0
      val isSyncing = if (SPUtils.getInstance().getBoolean("key_t6pro_syncing")) 1 else 0
      syncHelper.reportResult(callback, data, 1, isConnected, isSyncing)
    }
  }

  /**
   * Nothing needs to happen when the launch starts.
   */
  override fun onStart() {

  }
}
