/*
 * Receives the events of one video's file copy. Each instance shares pendingCount with the
 * listeners of the other videos in the same selection. onSuccess points this media's realPath at
 * the copy, and both onSuccess and onFinish lower the counter. Whichever call brings it to zero
 * converts the whole selection list and delivers it through the selecting listener's
 * resultCallback.
 */
package compress

import com.luck.picture.lib.entity.LocalMedia
import com.evbelor.webview.ResultUtils
import kotlin.jvm.internal.Ref
import app.compress.CompressListener
import com.evbelor.commonui.enter.params.ResultData

class VideoCompressListener(
    private val pendingCount: Ref.IntRef,
    private val outputPath: String,
    private val media: LocalMedia,
    private val selectCallback: MediaSelectResultListener,
    private val mediaList: ArrayList<LocalMedia>
) : CompressListener {
    override fun onStart() {
        println("start compress")
    }

    override fun onSuccess() {
        pendingCount.element--
        println("compress video success  $outputPath")
        // 重新赋路径
        media.realPath = outputPath
        // With two videos the counter starts at 2; the first completion leaves 1, and the second
        // reaches 0 and delivers the list.
        if (pendingCount.element <= 0) {
            selectCallback.resultCallback?.onResult(ResultUtils.convertMedia(ArrayList(mediaList)) as ArrayList<ResultData>)
        }
    }

    override fun onFinish() {
        // This path lowers the counter without changing realPath, so the media keeps its original
        // path in the final list.
        pendingCount.element--
        println("compress video file")
        if (pendingCount.element <= 0) {
            selectCallback.resultCallback?.onResult(ResultUtils.convertMedia(ArrayList(mediaList)) as ArrayList<ResultData>)
        }
    }

    override fun onProgress(progress: Float) {
        println("compress progress $progress")
    }
}
