/*
 * UnbindObserver receives the result of unbinding a device and reports it to the scheme task's
 * callback as an "unbind" flag. On success it calls the manager's b() if a device is connected,
 * overwrites the stored device address for the current operator and the stored bind time, and
 * shows a toast. A failure or an error reports 0.
 */
package app.scheme3

import android.content.Context
import android.text.TextUtils
import app.auth.TokenHolder
import app.device.DeviceConnector
import rx.SilentObserver
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

class UnbindObserver(
  private val context: Context,
  private val task: SchemeTask,
  private val manager: com.yc.pedometer.sdk.a_2
) : SilentObserver<Any>() {
  /**
   * Only a non-empty error message is shown. The callback gets an "unbind" value of 0.
   */
  override fun onError(e: Throwable) {
    if (!TextUtils.isEmpty(e.message)) {
      ToastUtils.showLong(e.message)
    }
    val result = JSONObject()
    // The callback still gets code 0; the failure shows only in "unbind".
    result.put("unbind", 0)
    task.resultCallback?.onResult(0, "", result)
  }

  override fun onNext(isSuccess: Any) {

    val result = JSONObject()
    // The value is cast to Boolean, so any other type throws a ClassCastException.
    if (isSuccess as Boolean) {
      if (DeviceConnector.getInstance(context).isConnected()) {
        manager.b()
      }
      // The key includes the operator number, so only the current operator's stored address is
      // overwritten.
      SPUtils.getInstance().put(
        "key_t6pro_mac_user" + TokenHolder.currentOperatorNo(),
        "00:00:00:00:00:00"
      )
      SPUtils.getInstance().put("key_t6pro_bind_time", "4834522261000")
      result.put("unbind", 1)
      ToastUtils.showShort("解绑成功")
    } else {
      result.put("unbind", 0)
      ToastUtils.showShort("解绑失败")
    }

    // Both branches report code 0, so callers must read "unbind" to tell success (1) from failure
    // (0).
    task.resultCallback?.onResult(0, "", result)
  }
}
