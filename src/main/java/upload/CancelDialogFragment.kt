/*
 * Shows a confirmation dialog whose two buttons each dismiss it first and then run the cancel or
 * confirm action passed in. onCreateDialog builds the dialog from a custom layout, and
 * onCreateView then clears the window background.
 */
package upload

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evbelor.video.R

// The defaults give the no-argument constructor that the fragment manager restores it with; a
// restored dialog only closes.
class CancelDialogFragment(
    val onCancel: () -> Unit = EmptyAction, val onConfirm: () -> Unit = EmptyAction
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Creating the dialog while detached from an activity throws.
        val context = activity ?: throw IllegalStateException("activity can't be null")
        val view = LayoutInflater.from(context).inflate(R.layout.upload_cancel_dialog, null, false)
        view.findViewById<View>(R.id.picOnCancel).setOnClickListener {
            dismiss()
            onCancel();
        }
        view.findViewById<View>(R.id.picOnOk).setOnClickListener {
            dismiss()
            onConfirm()
        }
        // Neither the back key nor an outside touch cancels the dialog, so only the two buttons
        // close it. Key events also go to CancelKeyListener.
        val dialog = AlertDialog.Builder(context).setView(view)
            .setCancelable(false).setOnKeyListener(CancelKeyListener()).create();
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A ColorDrawable of 0 is fully transparent, so the layout's own background shows through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    companion object {
        const val defaultCode = 0;
    }
}
