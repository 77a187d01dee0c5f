/*
 * Hosts an upload dialog as a FrameLayout that inflates a layout with a cancel button, an
 * upload-now button, a progress overlay and a four-column vertical picture grid. The view holds no
 * data of its own: the caller sets the adapter, the upload function, the activity and the dismiss
 * callback after construction. Upload-now passes the current adapter to the upload function, and
 * cancel asks for confirmation through CancelDialogFragment before dismissing. The progress
 * animation is only loaded here; it is started by whoever shows the overlay.
 */
package com.evbelor.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.video.R
import upload.CancelDialogFragment
import upload.EmptyAction

class ChooseUploadPictureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_FLAG) : FrameLayout(context, attrs, defStyleAttr) {
    var activity: AppCompatActivity? = null
    @JvmField var uploadFunction: ((PictureAdapter?) -> Unit)? = null
    val recyclerView: RecyclerView
    var adapter: PictureAdapter? = null
    val uploadNowButton: View
    val progressImage: ImageView
    val progressLayout: View
    val progressAnimation: Animation
    var uploadHelper: CancelDialogFragment? = null
    var dismissCallback: (() -> Unit)? = null
    init {
        progressAnimation = AnimationUtils.loadAnimation(context, R.anim.upload_progress).apply {
            interpolator = LinearInterpolator()
        }
        LayoutInflater.from(context).inflate(R.layout.upload_pic_dialog, this, true)
        // Nothing happens when the context is not an AppCompatActivity; the dialog is tagged with
        // the context class's simple name.
        findViewById<View>(R.id.uploadPicDialog_cancel).setOnClickListener {
            (context as? AppCompatActivity)?.supportFragmentManager?.let { fragmentManager ->
                CancelDialogFragment(EmptyAction) {
                    // The confirm action checks the activity field, not the view's context, so
                    // dismissCallback never runs unless activity was set, and it is skipped once
                    // that activity is finishing or destroyed.
                    if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                        dismissCallback?.let { it() }
                    }
                }.show(fragmentManager, context::class.simpleName)
            }
        }
        uploadNowButton = findViewById<View>(R.id.upload_now).also {
            it.setOnClickListener {
                adapter?.let { a -> uploadFunction?.invoke(a) }
            }
        }
        progressLayout = findViewById<View>(R.id.upload_progress_layout).also {
            // Being clickable, the overlay takes touches instead of passing them to the grid
            // beneath it.
            it.isClickable= true
        }
        progressImage = findViewById<ImageView>(R.id.dialog_pic_upload_progress_image)
        recyclerView = findViewById<RecyclerView>(R.id.pic_recyclerView).apply {
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        }
    }

    fun setUploadFunction(upload: (PictureAdapter?) -> Unit) {
        uploadFunction = upload
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }


}
