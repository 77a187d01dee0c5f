/*
 * A positive count enables the upload button with its enabled background. Zero or a negative count
 * disables the button and switches it to the disabled background.
 */
package upload

import com.evbelor.video.R
import com.evbelor.video.view.ChooseUploadPictureView

class UploadButtonEnabler(private val pictureView: ChooseUploadPictureView) : (Int) -> Unit {
    override fun invoke(count: Int) {
        pictureView.run {
            if (count > 0) {
                uploadNowButton.isEnabled = true
                uploadNowButton.setBackgroundResource(R.drawable.upload_pic_atnow_button_enable)
            } else {
                uploadNowButton.isEnabled = false
                uploadNowButton.setBackgroundResource(R.drawable.upload_pic_atnow_button_unenable)
            }
        }
    }
}
