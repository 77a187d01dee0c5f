package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image2.SaveImageCallback
import t1.c_2

/**
 * Target that hands the loaded bitmap to [callback].
 */
class BitmapTarget(val callback: SaveImageCallback?) : c_2<android.graphics.Bitmap>() {


    override fun b(p0: Any?) {
        // A non-Bitmap resource throws ClassCastException; with a null callback the bitmap is
        // dropped.
        val bitmap = p0 as Bitmap
        callback?.onBitmapLoaded(bitmap)
    }


    override fun f(p0: Drawable?) {
    }

}
