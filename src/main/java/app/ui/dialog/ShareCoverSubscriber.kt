/*
 * Saves the emitted base64 QR code on VideoShareDialog and opens the share card; on error it opens
 * the card with an empty code.
 */
package app.ui.dialog

import rx.SilentObserver

class ShareCoverSubscriber(val owner: VideoShareDialog) : SilentObserver<Any>() {

    override fun onError(e: Throwable) {
        owner.qrCodeBase64 = ""
        owner.showShareDialog()
        e.printStackTrace()
    }

    override fun onNext(t: Any) {
        val s = t as String // base64
        owner.qrCodeBase64 = s
        owner.showShareDialog()
    }
}
