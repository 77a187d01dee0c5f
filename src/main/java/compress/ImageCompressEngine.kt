package compress

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * quality is handed to the compressor builder unchanged, as the size (KB) below which an image is
 * left uncompressed.
 */
class ImageCompressEngine(
    private val quality: Int
) : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Luban queues every source (String, File or Uri; anything else throws) and compresses them
        // one after another; results reach the listener keyed by the source string.
        Luban.with(context).load(source)
            .ignoreBy(quality)
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter { path ->
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) true
                else !PictureMimeType.isUrlHasGif(path)
            }
            .setCompressListener(CompressCallback(call))
            .launch()
    }

    internal class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) :
        OnNewCompressListener {
        override fun onStart() {

        }

        /**
         * A failure reports a null path for that source; the throwable is not passed on.
         */
        override fun onError(source: String, e: Throwable) {
            listener?.onCallback(source, null)
        }

        /**
         * Success reports the output file's absolute path.
         */
        override fun onSuccess(source: String, file: File) {
            listener?.onCallback(source, file.absolutePath)
        }
    }
}
