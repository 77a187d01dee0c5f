/*
 * Hides the picture view with GONE, then runs its dismiss callback if one is set.
 */
package upload

import android.view.View
import com.evbelor.video.view.ChooseUploadPictureView

class HideViewAction(private val uploadView: ChooseUploadPictureView) : () -> Unit {
    override fun invoke() {
        uploadView.visibility = View.GONE
        uploadView.dismissCallback?.invoke()
    }
}
