/*
 * Shows the share card: a cover image picked by the mini program's moduleType, a QR code decoded
 * from base64, and a share area. Tapping the share area runs ActionClickListener with kind 0. That
 * listener dismisses this dialog and shares cv_cover, drawn as a bitmap, using miniProgram for the
 * title and images.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import app.action.OwnerActionListener
import app.dialog.BaseDialog
import app.style.DialogStyle
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.data.bean.MiniProgramBean

class ShareCardDialog(context: Context, qrCodeBase64: String, val miniProgram: MiniProgramBean) : BaseDialog<ShareCardDialog>(context) {

    var coverView: ImageView?
    var qrCodeView: ImageView?

    init {
        setContentView(R.layout.dialog_module_rn_share)
        setGravity(DialogStyle.shareDialogGravity)
        setCanceledOnTouchOutside(true)
        coverView = findViewById(R.id.iv_cover)
        qrCodeView = findViewById(R.id.iv_qrCode)
        val shareView = findViewById<RelativeLayout>(R.id.rl_share)
        val cardView = findViewById<CardView>(R.id.cv_cover)
        // Malformed base64 makes Base64.decode throw inside the constructor. A zero-length result
        // leaves the QR view with no bitmap.
        val content = Base64.decode(qrCodeBase64, Base64.DEFAULT)
        val bitmap = if (content == null || content.size == 0) null else BitmapFactory.decodeByteArray(content, 0, content.size)
        qrCodeView?.setImageBitmap(bitmap)
        findViewById<LinearLayout>(R.id.ll_share_circle).setOnClickListener(OwnerActionListener(this, 4))
        // Only "1" and "2" replace the cover; any other value leaves the image from the layout.
        when (miniProgram.moduleType) {
            "1" -> coverView?.setImageResource(R.drawable.live_share_to_timeline)
            "2" -> coverView?.setImageResource(R.drawable.video_share_to_timeline)
            // this type keeps the layout's cover
            "zhuanbing" -> Unit
        }
        // cardView is passed as extra so the listener captures exactly this card's view.
        shareView.setOnClickListener(ActionClickListener(0, this, cardView))
    }
}
