/*
 * Stores the emitted String as VideoShareDialog2.miniProgramId, then calls shareCard; on error it
 * shows the message in a toast.
 */
package app.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import rx.SilentObserver

class QrCodeSubscriber(val owner: VideoShareDialog2) : SilentObserver<Any>() {

    override fun onError(e: Throwable) {
        e.printStackTrace()
        ToastUtils.showLong(e.message)
    }

    override fun onNext(t: Any) {
        val s = t as String
        owner.miniProgramId = s
        owner.shareCard()
    }

}
