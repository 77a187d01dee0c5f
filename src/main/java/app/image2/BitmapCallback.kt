package app.image2

import android.graphics.Bitmap

/**
 * Receives a bitmap once it has finished loading, as passed on by BitmapTarget.
 */
interface SaveImageCallback {
    fun onBitmapLoaded(bitmap: android.graphics.Bitmap)
}
