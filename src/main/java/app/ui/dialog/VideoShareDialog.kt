/*
 * A share menu built from a MiniProgramBean JSON string. Each option is bound to a listener with a
 * numeric action code, and the poster option is hidden when moduleType is zhuanbing.
 * showShareDialog closes this menu, records a share-type analytics event, then opens
 * ShareCardDialog with the stored QR code.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.audio.ViewClickListener
import app.dialog.BaseDialog
import app.json.JsonUtils
import app.style.DialogStyle
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.data.bean.MiniProgramBean
import com.evbelor.hospital.module.home.sensors.bean.ShareTypeSelectTrack
import compress.ClickHandler
import sensors.TrackReporter

class VideoShareDialog(activity: Activity, s: String) : BaseDialog<VideoShareDialog>(activity) {

    /**
     * Null until a QR result arrives. showShareDialog dereferences it with !!, so
     * ShareCoverSubscriber sets it on both success and error before calling showShareDialog.
     */
    var qrCodeBase64: String? = null
    val miniProgram: MiniProgramBean

    init {
        setContentView(R.layout.module_dialog_video_share)
        setGravity(DialogStyle.shareDialogGravity)
        setCanceledOnTouchOutside(true)
        val shareView = findViewById<LinearLayout>(R.id.ll_wechat_friends)
        val posterView = findViewById<LinearLayout>(R.id.ll_share_poster)
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        // Parsed once here; trackShareType and showShareDialog both read it later.
        miniProgram = JsonUtils.fromJson(MiniProgramBean::class.java, s)
        if (miniProgram.moduleType == "zhuanbing") {
            posterView.visibility = View.GONE
        }
        shareView.setOnClickListener(unnamed.ClickHandler(this, 6))
        posterView.setOnClickListener(ClickHandler(this, 5))
        cancelView.setOnClickListener(ViewClickListener(this, 5))
    }

    fun trackShareType(s: String) {
        val track = ShareTypeSelectTrack()
        val moduleType = miniProgram.moduleType
        // The hash is compared first, and equals then confirms the match. For example, "1" has
        // hashCode 49: it passes the first test, matches 49 and equals "1", giving C001. "2" has
        // hashCode 50 and gives D001. A hash equal to -1257076812 gives F001 only if the value is
        // zhuanbing, and anything else gives an empty code.
        val hashCode = moduleType.hashCode()
        track.service_type = when {
            hashCode != -1257076812 ->
                if (hashCode != 49) {
                    if (hashCode == 50 && moduleType == "2") {
                        "D001"
                    } else {
                        ""
                    }
                } else {
                    if (moduleType == "1") {
                        "C001"
                    } else {
                        ""
                    }
                }

            moduleType == "zhuanbing" ->
                "F001"
            else -> ""
        }
        // share_to is the channel code from the caller; showShareDialog passes "2".
        track.share_to = s
        if (miniProgram.title != null) {
            track.content = miniProgram.title
        }
        track.content_id = ""
        track.share_from = "JKZS_andriod"
        track.share_url = miniProgram.path
        TrackReporter.track2(track, "share")
    }

    fun showShareDialog() {
        // The menu closes before the card opens, so only one of the two dialogs is visible at a
        // time.
        dismiss()
        trackShareType("2")
        ShareCardDialog(context, qrCodeBase64!!, miniProgram).show()
    }

}
