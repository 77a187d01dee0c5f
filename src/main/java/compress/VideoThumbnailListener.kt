package compress

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener
import java.io.File
import java.io.FileOutputStream

/**
 * Makes a video's cover: its first frame saved as a JPEG under the app's Thumbnail folder; the path
 * (null when no frame could be read) goes back keyed by the video's path.
 */
class VideoThumbnailListener : OnVideoThumbnailEventListener {
    override fun onVideoThumbnail(context: Context, videoPath: String, call: OnKeyValueResultCallbackListener?) {
        val frame = try {
            MediaMetadataRetriever().run {
                try {
                    if (videoPath.startsWith("content://")) setDataSource(context, android.net.Uri.parse(videoPath)) else setDataSource(videoPath)
                    getFrameAtTime(0)
                } finally {
                    release()
                }
            }
        } catch (e: Exception) {
            null
        }
        if (frame == null) {
            call?.onCallback(videoPath, null)
            return
        }
        val dir = File(context.getExternalFilesDir(""), "Thumbnail").apply { if (!exists()) mkdirs() }
        val file = File(dir, "thumbnail_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        call?.onCallback(videoPath, file.absolutePath)
    }
}
