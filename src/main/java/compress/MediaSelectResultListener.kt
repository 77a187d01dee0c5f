/*
 * Takes a picture-selector result and passes it to a ChooseResultCallback. A cancel or an empty
 * selection becomes -2. If any video is shorter than minDuration, the whole selection becomes -6.
 * With compressVideo set, each video is copied into an "stvideo" folder under the external files
 * directory by an AsyncFileCopyTask, while a shared counter in VideoCompressListener holds the
 * final report until every copy is done. Without video work, the media are converted by
 * ResultUtils and delivered at once.
 */
package compress

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evbelor.webview.ResultUtils
import kotlin.jvm.internal.Ref
import app.compress.AsyncFileCopyTask
import com.evbelor.commonui.enter.params.ResultData
import media.ChooseResultCallback
import java.io.File

class MediaSelectResultListener(
    val resultCallback: ChooseResultCallback?,
    private val context: Context,
    private val compressVideo: Boolean,
    private val minDuration: Int
) : OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {
        resultCallback?.onCancel(-2)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val call = resultCallback
        if (result == null || result.isEmpty()) {
            call!!.onCancel(-2)
            return
        }

        // Filter by duration if needed
        val filtered = result.filter { media ->
            val isVideo = media.mimeType.startsWith("video/")
            // Images and other non-videos always pass, and a minDuration of zero or less turns the
            // check off.
            if (!isVideo || minDuration <= 0) true
            else media.duration >= minDuration
        }

        // A single dropped item rejects the whole selection; nothing is delivered partially.
        if (filtered.size != result.size) {
            call?.onCancel(-6)
            return
        }

        // Compress video if requested
        if (compressVideo) {
            // The prefix here and below is "video" without the slash used by the duration filter.
            val containsVideo = result.any { it.mimeType.startsWith("video") }
            if (!containsVideo) {
                call?.onResult(ResultUtils.convertMedia(ArrayList(result)) as ArrayList<ResultData>)
                return
            }
            call?.onCompressStart()

            // One counter is shared by every copy listener; it is raised once per video before
            // that video's task starts.
            val pendingCount = Ref.IntRef()
            val videosToCopy = result.filter { it.mimeType.startsWith("video") }

            videosToCopy.forEach { media ->
                pendingCount.element++
                val realPath = media.realPath
                val index = realPath.lastIndexOf("/")
                // The substring keeps the leading slash, so "/sdcard/DCIM/a.mp4" gives "/a.mp4",
                // and that is appended straight to the folder path.
                val fileName = realPath.substring(index)
                val folder = File(context.getExternalFilesDir(""), "stvideo")
                if (!folder.exists()) folder.mkdirs()
                val outputPath = folder.absolutePath + fileName

                // The full result list, images included, is handed to each listener, so the final
                // report covers every selected item.
                AsyncFileCopyTask(VideoCompressListener(pendingCount, outputPath, media, this, result))
                    .execute(media.realPath, outputPath)
            }
        } else {
            call?.onResult(ResultUtils.convertMedia(ArrayList(result)) as ArrayList<ResultData>)
        }
    }
}
