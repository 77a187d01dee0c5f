package app.anim

import com.evbelor.medical.R

/** Window animations of the app's dialogs. */
object AnimStyles {
    @JvmField
    val DIALOG = R.style.LoginHomeDialogAnim
}
