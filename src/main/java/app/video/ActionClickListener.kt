/*
 * Runs one of several click actions on an untyped target, picking the action by the integer
 * clickId given at construction. Each branch casts target to the type it expects, so a clickId
 * paired with the wrong target throws ClassCastException. Branches 0 to 4, 6 and the fallback
 * report the click to Sensors analytics after acting. Branch 5 leaves the click entirely to
 * UpdateVersionDiaolog.handleClick and does not make that tracking call itself.
 */
package app.video

import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.aliyunplayer.AliyunListPlayerActivity
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.hospital.module.home.updateNewUser.UpdateVersionDiaolog
import com.evbelor.video.view.ChooseUploadPictureView
import app.config.ConfigManager
import app.dialog.BaseDialog
import app.router.SchemeRouter
import upload.CancelDialogFragment
import upload.EmptyAction
import upload.HideViewAction

/** Shared click listener; [clickId] selects the action performed on [target]. */
class ActionClickListener(
    private val target: Any?,
    private val clickId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickId) {
            // Branch 0 treats the click as a back press on the player screen.
            0 -> {
                (target as AliyunListPlayerActivity).onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                (target as BindPhoneActivity).binding.editText.text.clear()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                // Branches 2 and 3 open the configured user-protocol URL from the login screens,
                // and an absent config value becomes an empty string.
                SchemeRouter.dispatch(
                    target as LoginActivity,
                    null,
                    ConfigManager.getConfig("userProtocalLegalUrl") ?: ""
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                SchemeRouter.dispatch(
                    target as QuickLoginActivity,
                    null,
                    ConfigManager.getConfig("userProtocalLegalUrl") ?: ""
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            4 -> {
                (target as BaseDialog<*>).dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            5 -> {
                // No tracking call in this branch.
                UpdateVersionDiaolog.handleClick(target as UpdateVersionDiaolog, v)
            }
            // A non-null ShouldRequest re-runs the permission request with true, while a null
            // target opens the app's system settings page instead.
            6 -> {
                (target as PermissionUtils.OnRationaleListener.ShouldRequest?)?.let { it.again(true) } ?: PermissionUtils.launchAppDetailsSettings()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                (target as ChooseUploadPictureView).apply {
                    // Any other clickId lands here: with more than one adapter item (a null
                    // adapter counts as 0), a cancel dialog is shown, otherwise the view hides at
                    // once and fires dismissCallback.
                    if ((adapter?.itemCount ?: 0) > 1) {
                        if (uploadHelper == null)
                            // The dialog is built once and reused on later clicks.
                            uploadHelper = CancelDialogFragment(EmptyAction,
                                HideViewAction(this))
                        // The dialog is only shown while the view has an activity to supply a
                        // fragment manager.
                        activity?.let { uploadHelper!!.show(it.supportFragmentManager, "cancel") }
                    } else {
                        visibility = View.GONE
                        dismissCallback?.invoke()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }
    }
}
