package upload

import android.content.DialogInterface
import android.view.KeyEvent

/** Keeps the cancel-upload dialog open on BACK: the key is consumed, other keys pass. */
class CancelKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
