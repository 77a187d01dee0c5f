/*
 * CommonDialog is a cancelable dialog with a title, a message and two buttons, each shown or
 * hidden on demand. Both button setters wire a listener of kind 0, which first dismisses this
 * dialog and then forwards the click to the caller's listener.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.anim.AnimStyles
import com.evbelor.commonui.R

class CommonDialog(context: Context) : CustomDialog.BaseDialog<CommonDialog>(context) {

    /**
     * All four views are nullable and every setter uses safe calls, so a layout missing one of
     * these ids makes that setter do nothing instead of crashing.
     */
    private val messageView: TextView?
    val negativeView: TextView?
    private val positiveView: TextView?
    private val titleView: TextView?

    init {
        setContentView(R.layout.dialog_common)
        setAnimStyle(AnimStyles.DIALOG)
        setCancelable(true)
        // The views are looked up only after the layout is set and create() has run.
        create()
        titleView = findViewById(R.id.tv_title) as TextView?
        messageView = findViewById(R.id.tv_message) as TextView?
        negativeView = findViewById(R.id.tv_negative) as TextView?
        positiveView = findViewById(R.id.tv_positive) as TextView?
    }

    fun hideNegative() {
        negativeView?.visibility = View.GONE
    }

    fun setMessage(sequence: CharSequence?) {
        messageView?.text = sequence
        // A null message hides the whole message line rather than showing it empty.
        messageView?.visibility = if (sequence == null) View.GONE else View.VISIBLE
    }

    fun setNegative(sequence: CharSequence?, listener: View.OnClickListener?) {
        negativeView?.text = sequence
        negativeView?.visibility = View.VISIBLE
        // Kind 0 dismisses the dialog before calling the listener, so the listener runs against an
        // already dismissed dialog; a null listener just closes it.
        negativeView?.setOnClickListener(ItemRemoveClickListener(0, this, listener))
    }

    fun setPositive(sequence: CharSequence?, color: Int?, listener: View.OnClickListener?) {
        positiveView?.text = sequence
        positiveView?.visibility = View.VISIBLE
        // A null color keeps the layout's own text color.
        if (color != null) {
            positiveView?.setTextColor(color)
        }
        positiveView?.setOnClickListener(DialogClickListener(0, this, listener))
    }

    fun setTitle(sequence: CharSequence?) {
        titleView?.text = sequence
        // Unlike setMessage, a null title still makes the title view visible.
        titleView?.visibility = View.VISIBLE
    }
}
