/*
 * Dialog button callback: it closes the ConfirmDialog, then hands the clicked view to the
 * NotPaidListener as a View.OnClickListener.
 */
package app.imagepicker

import android.view.View
import app.login.NotPaidListener
import kotlin.jvm.internal.Lambda
import ui2.ConfirmDialog

/**
 * 关闭弹框后转发点击事件
 */
class ConfirmDialogClickHandler(
        holder: ImagePickerDialogHolder,
        clickListener: NotPaidListener
) : Lambda<Unit>(2), (View, ConfirmDialog) -> Unit {

    /**
     * Compiles only because NotPaidListener is a View.OnClickListener.
     */
    private val clickListener: View.OnClickListener = clickListener

    override fun invoke(view: View, dialog: ConfirmDialog) {
        dialog.dismiss()
        clickListener.onClick(view)
    }
}
