/*
 * Shows a full-screen dialog whose layout, optional title and message texts, and button handlers
 * all come from a DialogBuilder filled in before construction. The constructor stores the builder
 * and sets no title bar and cancel-on-outside-touch. onCreate then inflates the layout and wires
 * its views by id, so changes to the builder after onCreate have no effect.
 */
package ui2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import com.evbelor.commonui.R

class ConfirmDialog : AppCompatDialog {
    class DialogBuilder(val context: Context) {
        @LayoutRes
        var style: Int = 0
        var message: TextResId? = null
        var title: TextResId? = null
        val buttons: MutableMap<Int, (View, ConfirmDialog) -> Unit> = mutableMapOf()
        /**
         * Registering the same id twice keeps only the later handler.
         */
        fun addButton(@IdRes id: Int, handler: (View, ConfirmDialog) -> Unit) {
            buttons[id] = handler
        }
    }

    /**
     * id names a TextView in the layout; text is the string put into it.
     */
    data class TextResId(@IdRes val id: Int, val text: String)

    private val builder: DialogBuilder;
    constructor(builder: DialogBuilder) : super(
        builder.context,
        R.style.BaseDialogStyle
    ) {
        this.builder = builder;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(builder.style)
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The view becomes visible only when text is set here; an id missing from the layout is
        // skipped silently.
        builder.message?.run {
            val tewView = findViewById<TextView>(this.id)
            tewView?.let {
                it.text = this.text
                it.visibility = View.VISIBLE
            }
        }
        builder.title?.run {
            val tewView = findViewById<TextView>(this.id)
            tewView?.let {
                it.text = this.text
                it.visibility = View.VISIBLE
            }
        }
        builder.buttons.forEach { (key, clickListener) ->
            val box = findViewById<View>(key);
            // Each handler gets the clicked view and this dialog, so it can dismiss it.
            box?.setOnClickListener({ j ->
                return@setOnClickListener clickListener.invoke(
                    j,
                    this@ConfirmDialog
                )
            })
        }
    }
}
