/*
 * Shows a dialog that outside touches do not cancel, whose title and positive-button text come
 * from mutable properties. onCreate binds the views and listeners, and updateTexts applies the
 * properties again on every show, so text set between shows takes effect.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evbelor.video.R

/**
 * A null context fails here with a NullPointerException from the !! operator.
 */
class CallDialog(context: Context?) : Dialog(context!!, R.style.VideoPhoneDialog) {

    /** Title text */
    var titleText: String? = null

    /** Positive button text */
    var positiveText: String? = null

    /**
     * These views exist only after onCreate; calling updateTexts earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var positiveButton: Button
    lateinit var titleView: TextView
    lateinit var telephoneView: TextView
    lateinit var continueView: TextView

    var listener: DialogListener? = null

    /**
     * Update displayed text based on current property values.
     */
    fun updateTexts() {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.text = titleText
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        // An empty or null positiveText falls back to a fixed default label.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.text = positiveText
        } else {
            positiveButton.text = "确定"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_phone_dialog)
        setCanceledOnTouchOutside(false)

        positiveButton = findViewById(R.id.positive)
        titleView = findViewById(R.id.title)
        telephoneView = findViewById(R.id.telephone_callback)
        continueView = findViewById(R.id.continue_call)

        updateTexts()

        telephoneView.setOnClickListener(MultiClickListener(this, 0))
        continueView.setOnClickListener(ActivityClickListener(this, 0))
        // The positive button uses ClickHandler action 0, which calls listener.onContinue if a
        // listener is set.
        positiveButton.setOnClickListener(ClickHandler(this, 0))
    }

    /**
     * DialogListener - Callback for dialog actions.
     */
    interface DialogListener {
        /** Called when the positive button is clicked */
        fun onContinue()

        fun onCancel()
    }

    override fun show() {
        super.show()
        updateTexts()
    }
}
