/*
 * Handles the confirm button. It dismisses and clears the dialog in DialogHolder before running
 * onConfirm, so a dialog that onConfirm stores there is not wiped out afterwards.
 */
package app.ui.dialog

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ConfirmClickListener(val onConfirm: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val dialog = DialogHolder.currentDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        DialogHolder.currentDialog = null
        onConfirm()
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }

}
