/*
 * Shares the poster card as an image. On a tap it dismisses the dialog, wraps the title and
 * picture URL in a MiniProgramBean, renders the card view to a bitmap, and passes both to
 * WeChatShare.shareImage.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import app.callback.SchemeCallback
import app.constants.Constants
import app.json.JsonUtils
import app.share.WeChatShare
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.data.bean.MiniProgramBean

class PosterShareClickListener(val owner: PosterDialog, val title: String, val sharePicUrl: String, val context: Context, val card: CardView) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.dismiss()
        val shareLinkUrl = Constants.SHARE_LINK_URL
        // The first positional argument is the content type. The thumbnail is left empty and the
        // picture URL goes into imageUrl instead.
        val bean = MiniProgramBean("image", shareLinkUrl, title = title, path = "", miniprogramType = 0, thumbData = "", imageUrl = sharePicUrl)
        WeChatShare.init(context).shareImage(
                JsonUtils.toJson(bean),
                title,
                ImageUtils.view2Bitmap(card),
                object : SchemeCallback {
                    override fun onSuccess(s: String, s1: String?) {
                        owner.dismiss()
                    }

                    override fun onError(s: String) {
                        // Errors are only logged; the dialog is already closed by this point and
                        // no message reaches the user.
                        LogUtils.d(s)
                    }
                })
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
