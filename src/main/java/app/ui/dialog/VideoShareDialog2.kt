package app.ui.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.CustomDialog
import app.style.DialogStyle
import com.blankj.utilcode.util.ObjectUtils
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoListBean
import com.evbelor.hospital.module.home.sensors.bean.ShareTypeSelectTrack
import sensors.TrackReporter

/**
 * Bottom share sheet for one video. Each share option reports a tracking event before it acts.
 */
class VideoShareDialog2(context: Context, val video: VideoListBean) :
    CustomDialog.BaseDialog<VideoShareDialog2>(context) {
    /**
     * The poster's QR code (Base64), set by QrCodeSubscriber. While it is unset the poster opens
     * without a code, as ShareCoverSubscriber does for the other share sheet.
     */
    var miniProgramId: String? = null

    init {
        contentView = R.layout.module_dialog_video_share
        gravity = DialogStyle.shareDialogGravity
        setCancelable(true)
        val llWechatFriends = findViewById<LinearLayout>(R.id.ll_wechat_friends)
        val llPoster = findViewById<LinearLayout>(R.id.ll_share_poster)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        // Share target codes sent to tracking: "1" for the friends option and "2" for the poster
        // card.
        llWechatFriends.setOnClickListener { reportShare("1") }
        llPoster.setOnClickListener { shareCard() }
        tvCancel.setOnClickListener { dismiss() }
    }

    fun reportShare(shareTo: String) {
        val bean = ShareTypeSelectTrack().apply {
            service_type = "D001"
            share_to = shareTo
            // A missing title or id is sent as an empty string rather than omitted.
            content = video.title ?: ""
            content_id = video.id ?: ""
            share_from = "TYGJ_andriod"
            share_url = "/subpackages/short-media/detail/detail?id=" + video.id
        }
        TrackReporter.track2(bean, "share")
    }

    fun shareCard() {
        reportShare("2")
        // Fall back to the cover image when no dedicated share image is set
        val imgUrl =
            if (ObjectUtils.isEmpty(video.sharePicUrl)) video.coverPicUrl ?: "" else video.sharePicUrl ?: ""
        val title = video.title ?: ""
        // The poster dialog is shown first and this sheet is dismissed after it.
        PosterDialog(context, miniProgramId ?: "", imgUrl, title).show()
        dismiss()
    }
}
