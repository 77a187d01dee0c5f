package listener

import android.view.View

/** A dialog button with nothing to do beyond the dialog's own dismiss (e.g. "not now"). */
class SimpleClickListener(@Suppress("UNUSED_PARAMETER") type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
