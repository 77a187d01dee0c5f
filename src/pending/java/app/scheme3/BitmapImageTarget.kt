package app.scheme3

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Base64
import com.evbelor.basic.model.SchemeTask
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class BitmapImageTarget(private val task: SchemeTask, private val jsonHolder: Ref.ObjectRef<JSONObject>) : t1.c_2<Bitmap>() {
    override fun b(resource: Any?) {
        // Base64.DEFAULT output contains line breaks; PNG ignores the quality value of 100. The
        // image is added to the shared JSON before success is reported.
        val bitmap = resource as Bitmap

        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val imgBytes = baos.toByteArray()
        val encodeImg = Base64.encodeToString(imgBytes, Base64.DEFAULT)
        jsonHolder.element.put("imageData", encodeImg)
        task.resultCallback?.onResult(0, "", jsonHolder.element)
    }

    override fun f(drawable: Drawable?) {
    }

    override fun i(drawable: Drawable?) {
        // Failure reports code 1 with the shared JSON as it stands.
        task.resultCallback?.onResult(1, "", jsonHolder.element)
    }
}
