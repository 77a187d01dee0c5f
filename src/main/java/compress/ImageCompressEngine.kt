package compress

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

/**
 * quality is handed to the compressor builder unchanged.
 */
class ImageCompressEngine(
    private val quality: Int
) : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        val builder = hg.i_2.a_2(context)
        // queue every source together with its position in the list
        for ((i, uri) in source.withIndex<Any?>()) {
            // Elements are typed Uri, so the Uri branch normally matches; any other value,
            // including null, throws.
            when (uri) {
                is String -> builder.f.add(hg.g(uri, i))
                is File -> builder.f.add(hg.f_2(uri, i))
                is Uri -> builder.f.add(hg.h_2(builder, uri, i))
                else -> throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
            }
        }
        builder.b = quality
        builder.c = androidx.fragment.app.a_2()
        builder.e = androidx.constraintlayout.core.motion.utils.a_2()
        // Results reach the listener keyed by the source string.
        builder.d = CompressCallback(call)
        val compressor = hg.i_2(builder)
        val providers = compressor.f
        // An empty queue reports a single failure with an empty source key.
        if (providers != null && providers.size != 0) {
            // run each queued source one after another and drop it from the queue
            val iterator = providers.iterator()
            while (iterator.hasNext()) {
                val provider = iterator.next() as hg.d
                // SERIAL_EXECUTOR runs these tasks one at a time, in submission order.
                AsyncTask.SERIAL_EXECUTOR.execute(hg.e(compressor, builder.a, provider))
                // Removing each entry after submitting it leaves the queue empty once all tasks
                // are dispatched.
                iterator.remove()
            }
        } else {
            compressor.d?.a("", NullPointerException("image file cannot be null"))
        }
    }

    internal class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) :
        hg.k_2 {
        override fun onStart() {

        }

        /**
         * A failure reports a null path for that source; the throwable is not passed on.
         */
        override fun a(source: String, e: Throwable) {
            listener?.onCallback(source, null)
        }

        /**
         * Success reports the output file's absolute path.
         */
        override fun b(file: File, source: String) {
            listener?.onCallback(source, file.absolutePath)
        }
    }
}
