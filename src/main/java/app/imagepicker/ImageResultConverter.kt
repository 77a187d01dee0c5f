/*
 * Turns picker results into CUIImageVO objects for a CUIImageListener: entries that are neither
 * image nor video are dropped, images also carry their file as Base64, and picker errors become
 * cancel. openAlbum routes its selection through this class.
 */
package app.imagepicker

import app.imagepicker.callback.ImagePickerCallback
import com.evbelor.commonui.enter.params.ImageData
import com.evbelor.commonui.enter.params.ResultData
import com.evbelor.commonui.enter.params.VideoData
import com.evbelor.commonui.model.CUIImageVO

class  ImageResultConverter(listener: CUIImageListener): ImagePickerCallback {
        // 结果回调
        private val listener:CUIImageListener = listener
        /**
         * Always true, so every selected image file is read and encoded in full.
         */
        private val encodeImages:Boolean=  true

        override fun onResult(list: ArrayList<ResultData>) {
            if (list.isEmpty()) {
                // Empty input is reported as an empty selection, not as a cancel.
                listener.onImagesSelected(ArrayList<CUIImageVO>())
                return
            }

            // 过滤掉非图片/视频类型的数据
            var validList = arrayListOf<ResultData>()
            list.forEach { item ->
                when(item) {
                    is ImageData -> { validList.add(item) }
                    is VideoData -> { validList.add(item) }
                }
            }

            // Order is kept: results [image, other, video] give two objects, with the image first.
            var voList = ArrayList<CUIImageVO>(validList.size)
            validList.forEach { item ->
                when(item) {
                    is ImageData -> {
                        // Null when the file is missing or unreadable; the object is still added.
                        var base64 = if (encodeImages) ImageUtils.encodeFileToBase64(item.path) else null
                        voList.add(CUIImageVO(
                            item.path, item.width ?: 0,
                            item.height ?: 0, item.size ?: 0L,
                            base64 = base64
                        ))
                    }
                    is VideoData -> {
                        // Video width, height and size are passed straight through, with no zero
                        // defaults and no Base64.
                        voList.add(CUIImageVO(
                            item.path, item.width, item.height, item.size
                        ))
                    }
                }
            }

            // 回调结果集
            listener.onImagesSelected(voList)
        }

        /**
         * The code and message are ignored.
         */
        override fun onError(code: Int, message: String?) {
            // 回调 cancel 方法
            listener.cancel()
        }
}
