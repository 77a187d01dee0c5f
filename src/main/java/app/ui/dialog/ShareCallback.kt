/*
 * Share result hook for ShareCardDialog: success closes the dialog, and failure only logs the
 * message.
 */
package app.ui.dialog

import app.callback.SchemeCallback
import com.blankj.utilcode.util.LogUtils
class ShareCallback(val owner: ShareCardDialog) : SchemeCallback {

    override fun onSuccess(s: String, s1: String?) {
        owner.dismiss()
    }

    override fun onError(s: String) {
        LogUtils.d(s)
    }
}
