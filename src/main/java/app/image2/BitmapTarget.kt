/*
 * Glide target that forwards each ready bitmap to an optional callback and does nothing when the
 * load is cleared.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image2.SaveImageCallback
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Target that hands the loaded bitmap to [callback].
 */
class BitmapTarget(val callback: SaveImageCallback?) : CustomTarget<android.graphics.Bitmap>() {


    override fun onResourceReady(p0: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = p0 as Bitmap
        callback?.onBitmapLoaded(bitmap)
    }


    /**
     * The target keeps no reference to the bitmap, so there is nothing to release here.
     */
    override fun onLoadCleared(p0: Drawable?) {
    }

}
