package app.ui.dialog

import android.content.DialogInterface
import android.webkit.JsResult
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** kind 0: target is the cancel callback; any other kind: target is a JsResult. */
class DialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    /**
     * The casts are unchecked: a target that does not match its kind throws ClassCastException on
     * click, not at construction.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onCancel = target as () -> Unit
                val dialog = DialogHolder.currentDialog
                dialog?.dismiss()
                // This is the same dismiss, clear, then callback order as ConfirmClickListener, so
                // the callback may store a new dialog in the slot.
                DialogHolder.currentDialog = null
                onCancel()
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
            // the page's alert answered with OK
            else -> {
                (target as JsResult).confirm()
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
        }
    }
}
