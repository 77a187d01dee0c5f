package app.login

import android.view.View

/** A dialog button (cancel, "not paid yet") that does nothing beyond the dialog's own closing. */
class NotPaidListener(@Suppress("UNUSED_PARAMETER") type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
