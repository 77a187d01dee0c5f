package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.evbelor.medical.R

/**
 * The app's dialog window. Its builder [BaseDialog] is what the app's dialogs extend: they set a
 * content view, animation, gravity and cancel behaviour, look their views up, then show or
 * dismiss through the builder, which creates the dialog once.
 */
open class CustomDialog(context: Context) : AppCompatDialog(context, R.style.LoginHomeDialog) {

    open class BaseDialog<B : BaseDialog<B>>(val context: Context) {
        private var dialog: CustomDialog? = null
        private var content: View? = null
        private var animStyle = 0

        /** The window gravity (also set with [setGravity]). */
        @set:JvmName("gravity")
        var gravity = Gravity.NO_GRAVITY
            set(value) {
                field = value
                dialog?.window?.setGravity(value)
            }

        /** The content layout's id (also set with [setContentView]). */
        @set:JvmName("contentView")
        var contentView: Int = 0
            set(value) {
                field = value
                setContentView(value)
            }
        private var cancelable = true
        private var canceledOnTouchOutside = true

        @Suppress("UNCHECKED_CAST")
        private fun self(): B = this as B

        fun setContentView(layoutId: Int): B =
            setContentView(LayoutInflater.from(context).inflate(layoutId, null, false))

        fun setContentView(view: View): B {
            content = view
            return self()
        }

        fun setAnimStyle(style: Int): B {
            animStyle = style
            dialog?.window?.setWindowAnimations(style)
            return self()
        }

        fun setGravity(gravity: Int): B {
            this.gravity = gravity
            return self()
        }

        fun setCancelable(cancelable: Boolean): B {
            this.cancelable = cancelable
            dialog?.setCancelable(cancelable)
            return self()
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): B {
            canceledOnTouchOutside = cancel
            dialog?.setCanceledOnTouchOutside(cancel)
            return self()
        }

        /** Builds the dialog window from what was set (once); later calls return the same dialog. */
        fun create(): CustomDialog {
            dialog?.let { return it }
            val built = CustomDialog(context)
            content?.let { built.setContentView(it) }
            built.setCancelable(cancelable)
            built.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog = built
            initWindow()
            return built
        }

        fun build(): CustomDialog = create()

        /** Applies animation and gravity to the window of the created dialog. */
        fun initWindow() {
            val window = dialog?.window ?: return
            if (animStyle != 0) window.setWindowAnimations(animStyle)
            if (gravity != Gravity.NO_GRAVITY) window.setGravity(gravity)
        }

        fun <V : View> findViewById(id: Int): V = content!!.findViewById(id)

        val isShowing: Boolean
            get() = dialog?.isShowing == true

        fun show() {
            create().show()
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}
