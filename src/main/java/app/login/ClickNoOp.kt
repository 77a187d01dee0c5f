package app.login

import android.content.DialogInterface

/** A dialog button that only closes the dialog. */
class ClickNoOp(@Suppress("UNUSED_PARAMETER") type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
