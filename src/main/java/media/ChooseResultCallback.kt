package media

import com.evbelor.commonui.enter.params.ResultData

/**
 * What the picker hands back to STTransparentActivity: the picked items, the start of video
 * compression, or a cancel/error code (-2 cancel, -6 a video shorter than the minimum).
 */
interface ChooseResultCallback {
    fun onResult(result: ArrayList<ResultData>)

    fun onCompressStart()

    fun onCancel(errorCode: Int)
}
