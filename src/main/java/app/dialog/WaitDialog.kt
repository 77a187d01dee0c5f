/*
 * WaitDialog is a blocking wait dialog that shows the wait layout with the toast animation.
 */
package app.dialog

import android.content.Context
import android.widget.TextView
import com.evbelor.commonui.R

class WaitDialog(context: Context) : CustomDialog.BaseDialog<WaitDialog>(context) {

    private val waitMessageView: TextView?

    init {
        setContentView(R.layout.dialog_wait)
        setAnimStyle(android.R.style.Animation_Toast)
        // With cancel turned off, back and outside taps do not close it; the owner must dismiss
        // it.
        setCancelable(false)
        create()
        waitMessageView = findViewById(R.id.tv_wait_message) as TextView?
    }
}
