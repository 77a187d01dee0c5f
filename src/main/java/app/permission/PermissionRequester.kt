/*
 * Checks a set of runtime permissions for an activity and reports one PermissionStatus through the
 * caller's callback. When some are missing, it first shows either a settings dialog or a rationale
 * dialog. Every route funnels through statusCallback, which turns a granted flag, a never-ask flag
 * and the denied list into the status; dialog buttons and click handlers call it later.
 */
package app.permission

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog.CommonDialog
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.evbelor.commonui.R
import com.evbelor.commonui.basic.STTransparentActivity
import java.io.Serializable
import ui2.ConfirmDialog

object PermissionRequester {
	fun requestPermissions(activity: STTransparentActivity, permissions: List<String>, title: String?, desc: String?, hintSetting: String?, callback: (PermissionStatus, List<String>?) -> Unit) {
		//处理依次申请权限，并返回申请结果
		val statusCallback: (Boolean, Boolean, List<String>?) -> Unit = { isPermissionGranted: Boolean, isNeverAsk: Boolean, deniedPermissions: List<String>? ->
			if (isPermissionGranted) {
				if (!isNeverAsk) {
					if (deniedPermissions.isNullOrEmpty()) {
						callback.invoke(PermissionStatus.GRANTED, null)
					} else {
						callback.invoke(PermissionStatus.AUTHORIZING, deniedPermissions)
					}
				} else {
					if (deniedPermissions.isNullOrEmpty()) {
						callback.invoke(PermissionStatus.PROHIBIT, null)
					} else {
						callback.invoke(PermissionStatus.OPEN_SETTING, null)
					}
				}
			} else {
				callback.invoke(PermissionStatus.CANCEL, null)
			}
		}
		//Activity 未销毁时，申请权限前过滤已经授予的权限
		val valid1 = !ActivityCompatHelper.isDestroy(activity)
		// Below API 23 permissions are granted at install time, so the list stays empty and
		// GRANTED is reported.
		val deniedPermissions = if (valid1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
		} else {
			emptyList()
		}
		if (deniedPermissions.isEmpty()) {
			//未拒绝任何未授权的权限
			statusCallback.invoke(true, false, deniedPermissions)
		} else {
			//判定拒绝众多权限中部分权限之后，不再提示勾选条件是否成立
			val confirmSetting = deniedPermissions.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }.isEmpty()
			if (confirmSetting) {
				//拒绝的权限都取消不再提示后，判定以前是否被拒绝提示过，必须对比所有申请的权限
				val prefs = activity.getSharedPreferences("st_ui_basic_permission_cache", 0);
				// Example: a stored value A,B with requested [B, C] leaves [B], so the settings
				// dialog appears; with no overlap the rationale dialog below is shown instead.
				val permitted = (prefs.getString("st_basic_permission_status", "")?.split(",") ?: emptyList()).filter { permissions.indexOf(it) >= 0 }
				if (permitted.isNotEmpty()) {
					val realHintSetting = hintSetting
					val dialog = CommonDialog(activity)
					dialog.setTitle("提示")
					dialog.setMessage(realHintSetting)
					dialog.setNegative("取消", ClickHandler(statusCallback, 0))
					dialog.setPositive("去设置", null, ActionClickListener(statusCallback, deniedPermissions as Serializable, 0, activity))
					dialog.show()
					return
				}
			}
			//显示权限申请说明对话框
			val dialogBuilder = ConfirmDialog.DialogBuilder(activity)
			dialogBuilder.style = R.layout.dialog_permission
			title?.let {
				dialogBuilder.title = ConfirmDialog.TextResId(R.id.st_permission_dialog_title, it)
			}
			desc?.let {
				dialogBuilder.message = ConfirmDialog.TextResId(R.id.st_permission_dialog_text, it)
			}
			//确认或取消后回调申请结果
			val requestAction: (Boolean) -> Unit = { requestConfirmed: Boolean ->
				statusCallback.invoke(requestConfirmed, false, deniedPermissions)
			}
			dialogBuilder.addButton(R.id.st_permission_dialog_confirm, { button, dialog ->
				dialog.dismiss()
				requestAction.invoke(true)
			})
			dialogBuilder.addButton(R.id.st_permission_dialog_cancel, { button, dialog ->
				dialog.dismiss()
				requestAction.invoke(false)
			})
			ConfirmDialog(dialogBuilder).show()
		}
	}

}
