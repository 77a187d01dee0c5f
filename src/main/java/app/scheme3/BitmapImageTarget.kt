/*
 * Glide target that turns a loaded bitmap into Base64 PNG text, stores it under imageData in the
 * caller's JSON and reports code 0 through the task's result callback; a failed load reports code
 * 1 with the JSON unchanged.
 */
package app.scheme3

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Base64
import com.evbelor.basic.model.SchemeTask
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class BitmapImageTarget(private val task: SchemeTask, private val json: JSONObject) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap

        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val imgBytes = baos.toByteArray()
        // Base64.DEFAULT wraps the output with line breaks every 76 characters.
        val encodeImg = Base64.encodeToString(imgBytes, Base64.DEFAULT)
        json.put("imageData", encodeImg)
        task.resultCallback?.onResult(0, "", json)
    }

    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onLoadFailed(drawable: Drawable?) {
        task.resultCallback?.onResult(1, "", json)
    }
}
