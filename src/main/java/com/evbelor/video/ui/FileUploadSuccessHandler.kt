/*
 * Takes a local path and the returned tfsKey, which is stored on the matching item. An unknown
 * path or a null adapter makes the call a no-op.
 */
package com.evbelor.video.ui

import com.evbelor.video.view.PictureAdapter
import com.evbelor.video.view.PictureAdapter.Item
import com.evbelor.video.view.PictureAdapter.UploadState

// 文件上传成功时，根据本地文件路径找到对应的图片项，并将其状态更新为上传成功。
class FileUploadSuccessHandler(
        private val fileMap: LinkedHashMap<String, Item>,
        private val viewCallback: PictureAdapter?,
) : Function2<String, String, Unit> {
    override fun invoke(filePath: String, tfsKey: String) {
        fileMap[filePath]?.let {
            viewCallback?.updateItem(it, tfsKey, UploadState.UPLOAD_SUCCESS)
        }
    }
}
