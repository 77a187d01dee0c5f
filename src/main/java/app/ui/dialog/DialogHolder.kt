/*
 * A single shared slot for the AlertDialog that the confirm and cancel listeners close.
 */
package app.ui.dialog

import android.app.AlertDialog

object DialogHolder {
    @JvmField
    var currentDialog: AlertDialog? = null
}
