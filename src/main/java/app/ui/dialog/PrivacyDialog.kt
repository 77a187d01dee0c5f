/*
 * Builds the privacy consent dialog: a title line, a RecyclerView of notice paragraphs backed by
 * PrivacyWelfareAdapter, and agree and disagree text views. The dialog attaches no handlers to
 * those two views. They are exposed as fields so the code that creates the dialog can wire them,
 * and DelegatingClickListener, which takes a PrivacyDialog as its owner, dismisses the dialog
 * before running such a handler.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PrivacyWelfareAdapter
import app.dialog.BaseDialog
import app.util.CollectionUtils
import com.evbelor.hospital.module.home.R

class PrivacyDialog(context: Context) : BaseDialog<PrivacyDialog>(context) {

    /**
     * Non-null and assigned at the end of init, so both views exist as soon as the constructor
     * returns and can be given click handlers right away.
     */
    val agreeView: TextView
    val unagreeView: TextView

    init {
        // Paragraphs of the privacy notice shown in the list
        val ss = arrayOf("\u4eb2\u7231\u7684\u7528\u6237\uff0c\u611f\u8c22\u60a8\u4f7f\u7528\u5065\u5eb7\u52a9\u624b\uff01",
                "\u60a8\u6ce8\u518c\u6210\u4e3a\u5065\u5eb7\u52a9\u624b\u7528\u6237\u540e\uff0c\u53ef\u4f7f\u7528\u5065\u5eb7\u52a9\u624b\u7684\u4ea7\u54c1\u548c\u670d\u52a1\u3002\u5728\u60a8\u4f7f\u7528\u5065\u5eb7\u52a9\u624b\u524d\uff0c\u8bf7\u60a8\u9605\u8bfb\u5b8c\u6574\u7248\u300a\u7528\u6237\u6ce8\u518c\u548c\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\uff0c\u4e86\u89e3\u5728\u4f7f\u7528\u5065\u5eb7\u52a9\u624b\u8fc7\u7a0b\u4e2d\u6211\u4eec\u53ef\u80fd\u4f1a\u6536\u96c6\u3001\u4f7f\u7528\u548c\u5171\u4eab\u60a8\u4e2a\u4eba\u4fe1\u606f\u7684\u60c5\u5f62\uff0c\u6211\u4eec\u4f1a\u4e25\u683c\u6309\u7167\u653f\u7b56\u5185\u5bb9\u4f7f\u7528\u548c\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u8bf7\u60a8\u91cd\u70b9\u5173\u6ce8\uff1a",
                "1.\u4e3a\u66f4\u597d\u63d0\u4f9b\u533b\u7597\u5065\u5eb7\u54a8\u8be2\u670d\u52a1\uff0c\u6211\u4eec\u53ef\u80fd\u4f1a\u4f7f\u7528\u60a8\u7684\u76f8\u673a\u3001\u76f8\u518c\u3001\u9ea6\u514b\u98ce\u3001\u5b58\u50a8\u7b49\u6743\u9650\uff1b",
                "2.\u4e3a\u4e86\u63d0\u9ad8\u60a8\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u65f6\u7cfb\u7edf\u7684\u5b89\u5168\u6027\uff0c\u66f4\u51c6\u786e\u5730\u9884\u9632\u9493\u9c7c\u7f51\u7ad9\u6b3a\u8bc8\u548c\u4fdd\u62a4\u8d26\u6237\u5b89\u5168\uff0c\u6211\u4eec\u5fc5\u8981\u65f6\u4f1a\u901a\u8fc7\u4e86\u89e3\u60a8\u7684\u4f4d\u7f6e\u3001\u6d4f\u89c8\u4fe1\u606f\u3001\u8ba2\u5355\u4fe1\u606f\u3001\u8bbe\u5907\u540d\u79f0\u3001\u8bbe\u5907\u578b\u53f7\u3001\u8bbe\u5907\u8bc6\u522b\u7801\u3001\u7f51\u7edc\u4fe1\u606f\u7b49\uff1b",
                "3.\u672a\u7ecf\u60a8\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u83b7\u53d6\u3001\u5171\u4eab\u6216\u5411\u7b2c\u4e09\u65b9\u63d0\u4f9b\u60a8\u7684\u4fe1\u606f\u3002",
                "\u82e5\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u5f00\u59cb\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u548c\u670d\u52a1\u3002\u611f\u8c22\u60a8\u5bf9\u5065\u5eb7\u52a9\u624b\u7684\u4fe1\u4efb\u4e0e\u652f\u6301\uff01")
        // The layout must be set before any of the findViewById calls below, since they search its
        // view tree.
        setContentView(R.layout.module_dialog_privacy)
        // A gravity of 0 is Gravity.NO_GRAVITY, unlike the share dialogs, which pass
        // DialogStyle.shareDialogGravity.
        setGravity(0)
        setCanceledOnTouchOutside(true)
        initWindow()
        val messageView = findViewById<TextView>(R.id.pri_message)
        val title = context.getString(R.string.privacy_title)
        // messageView is handled with safe calls, so a layout without pri_message silently skips
        // the title instead of crashing.
        messageView?.setText(title)
        messageView?.visibility = if (title == null) View.GONE else View.VISIBLE
        // The array is turned into a list through CollectionUtils before it reaches the adapter,
        // which keeps the paragraphs in array order.
        findViewById<RecyclerView>(R.id.pri_list).adapter = PrivacyWelfareAdapter(CollectionUtils.toList(ss))
        agreeView = findViewById(R.id.pri_agree)
        unagreeView = findViewById(R.id.pri_unagree)
    }
}
