/*
 * Runs on the main thread with the result of a session token request. A success answers the queued
 * login callbacks. A failure opens QuickLoginActivity when the session is invalid; when the
 * session still looks valid, it shows a non-cancelable dialog whose confirm retries requireLogin
 * and whose cancel returns home.
 */
package app.scheme

import android.content.Intent
import android.app.AlertDialog
import app.core.ActivityRegistry
import app.session.SessionManager
import app.ui.dialog.ConfirmClickListener
import app.ui.dialog.DialogClickListener
import app.ui.dialog.DialogHolder
import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity

class SessionRefreshHandler(private val response: BasicResponse<TokenResp>) : Function0<Unit> {

    override fun invoke() {
        // Both branches release the permit that SessionRefresher took; skipping a release would
        // block every later refresh.
        if (response.success) {
            LoginNavigator.notifyPendingCallbacks()
            LoginNavigator.refreshLock.release()
        } else {
            LoginNavigator.refreshLock.release()
            if (!SessionManager.isSessionValid()) {
                // An open login screen already owns the flow, so nothing is shown and the queued
                // callbacks stay pending.
                if (!ActivityRegistry.loginActivities.isEmpty()) {
                    return
                }
                val activity = ActivityRegistry.currentActivity
                if (activity != null) {
                    activity.startActivity(Intent(activity, QuickLoginActivity::class.java))
                }
            } else if (!ActivityRegistry.loginActivities.isEmpty()) {
                return
            } else {
                val dialog = DialogHolder.currentDialog
                // Avoids stacking dialogs: a dialog that is showing is left alone, and a hidden
                // one is dismissed and replaced.
                if (dialog == null || !dialog.isShowing) {
                    val onConfirm = RefreshConfirmAction
                    val onCancel = RefreshCancelAction
                    val currentDialog = DialogHolder.currentDialog
                    if (currentDialog != null) {
                        currentDialog.dismiss()
                    }
                    // Stored in DialogHolder so the next failure can detect it;
                    // setCancelable(false) forces the user to pick a button.
                    DialogHolder.currentDialog = AlertDialog.Builder(ActivityRegistry.currentActivity)
                            .setTitle(R.string.refresh_session_dialog_title)
                            .setPositiveButton(
                                    R.string.refresh_session_dialog_confirm,
                                    ConfirmClickListener(onConfirm)
                            )
                            .setCancelable(false)
                            .setNegativeButton(
                                    R.string.refresh_session_dialog_cancel,
                                    DialogClickListener(onCancel, 0)
                            )
                            .show()
                }
            }
        }
    }
}
