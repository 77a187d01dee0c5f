/*
 * Builds the video poster dialog: fixed poster artwork, a QR code decoded from base64, and two tap
 * targets. The share area hands the card view, title and picture URL to PosterShareClickListener,
 * which renders the card to a bitmap and shares it as an image.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import app.dialog.BaseDialog
import app.login.ProtocolClickListener
import app.style.DialogStyle
import com.evbelor.hospital.module.home.R

class PosterDialog(context: Context, qrCodeBase64: String, sharePicUrl: String, title: String) : BaseDialog<PosterDialog>(context) {

    init {
        setContentView(R.layout.module_dialog_video_poster)
        setGravity(DialogStyle.shareDialogGravity)
        setCanceledOnTouchOutside(true)
        val cardView = findViewById<CardView>(R.id.cv_main)
        val qrCodeView = findViewById<ImageView>(R.id.iv_qrCode)
        val posterView = findViewById<ImageView>(R.id.iv_poster)
        val shareView = findViewById<RelativeLayout>(R.id.rl_share)
        val view = findViewById<LinearLayout>(R.id.ll_share_circle)
        view.setOnClickListener(ProtocolClickListener(this, 5))
        posterView.setImageResource(R.drawable.video_share_to_timeline)
        // Base64.decode throws IllegalArgumentException on malformed input, which would abort the
        // constructor. A zero-length result leaves the QR view with no bitmap.
        val content = Base64.decode(qrCodeBase64, Base64.DEFAULT)
        val bm = if (content == null || content.size == 0) null else BitmapFactory.decodeByteArray(content, 0, content.size)
        qrCodeView.setImageBitmap(bm)
        shareView.setOnClickListener(PosterShareClickListener(this, title, sharePicUrl, context, cardView))
    }
}
