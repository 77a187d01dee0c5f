package melrabex

import android.view.View

/** A button ("知道了") that does nothing beyond the dialog's own closing. */
class ResetClickListener(@Suppress("UNUSED_PARAMETER") type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
