/*
 * Prepares a ConfirmDialog builder whose style is the dialog_imagepicker layout, ready for callers
 * to configure further.
 */
package app.imagepicker

import android.content.Context
import com.evbelor.commonui.R
import ui2.ConfirmDialog

class ImagePickerDialogHolder(
    context: Context,
) {
    val dialog: ConfirmDialog.DialogBuilder = ConfirmDialog.DialogBuilder(context).also {
        it.style = R.layout.dialog_imagepicker
    }
}
