package app.style

import android.view.Gravity

/** Window placement the share dialogs use: they open at the bottom of the screen. */
object DialogStyle {
    const val shareDialogGravity: Int = Gravity.BOTTOM
}
