/*
 * Callback for a ConfirmDialog button that dismisses the dialog and forwards the click to an
 * ActionClickListener.
 */
package app.imagepicker

import android.view.View
import app.permission.ActionClickListener
import kotlin.jvm.internal.Lambda
import ui2.ConfirmDialog

class DialogClickHandler(
        holder: ImagePickerDialogHolder,
        clickListener: ActionClickListener
) : Lambda<Unit>(2), (View, ConfirmDialog) -> Unit {

    private val clickListener: View.OnClickListener = clickListener

    override fun invoke(view: View, dialog: ConfirmDialog) {
        // Dismissed before onClick, so within this call the listener runs with the dialog already
        // closed.
        dialog.dismiss()
        clickListener.onClick(view)
    }
}
