/*
 * Runs one of three click actions, chosen by the kind passed to the constructor, and casts target
 * and extra to whatever that branch needs. Because both are typed Any, a wrong pairing only fails
 * with ClassCastException when the click happens, not when the listener is built. All three
 * branches end by reporting the click to analytics.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import app.constants.Constants
import app.core.PermissionHelper
import app.json.JsonUtils
import app.share.WeChatShare
import com.blankj.utilcode.util.ImageUtils
import com.luck.picture.lib.utils.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.data.bean.MiniProgramBean
import com.evbelor.video.view.ChooseUploadPictureView
import com.evbelor.video.view.PictureAdapter

/**
 * kind 0: shares the card image of a [ShareCardDialog]; kind 1: requests permissions;
 * any other kind: hands the chosen pictures of a [ChooseUploadPictureView] on for upload.
 */
class ActionClickListener(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as ShareCardDialog
                val cardView = extra as CardView
                // The dialog is dismissed before sharing, so it closes whether the share succeeds
                // or not; ShareCallback dismisses it again on success.
                dialog.dismiss()
                val shareLinkUrl = Constants.SHARE_LINK_URL
                val k = dialog.miniProgram
                // The title, thumbnail and image URL come from the dialog's mini program data, but
                // the content type is forced to image, with an empty path and type 0.
                val bean = MiniProgramBean(contentType = "image", linkUrl = shareLinkUrl, title = k.title, path = "", miniprogramType = 0, thumbData = k.thumbData, imageUrl = k.imageUrl)
                // The card view is drawn to a bitmap and sent as the shared image along with the
                // JSON payload; the callback only dismisses or logs.
                WeChatShare.init(dialog.context).shareImage(JsonUtils.toJson(bean), k.title, ImageUtils.view2Bitmap(cardView), ShareCallback(dialog))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                (target as PermissionHelper).requestPermissions(extra as Context)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val uploadView = target as ChooseUploadPictureView
                val context = extra as Context
                // Upload is blocked if any picture is marked too large. A null adapter or items
                // list counts as no such picture, so the upload path still runs.
                if (uploadView.adapter?.items?.any { it.state == PictureAdapter.UploadState.PICTURE_TOO_MAX } == true) {
                    ToastUtils.showToast(context, "\u56fe\u7247\u8fc7\u5927\uff0c\u8bf7\u5220\u9664")
                } else {
                    // With no uploadFunction set, the click does nothing except the tracking
                    // below.
                    uploadView.uploadFunction?.invoke(uploadView.adapter)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

}
