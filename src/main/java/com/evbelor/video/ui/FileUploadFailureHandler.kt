/*
 * The path is the map key. An unknown path or a null adapter leaves the list untouched, and no tfs
 * key is stored on failure.
 */
package com.evbelor.video.ui

import com.evbelor.video.view.PictureAdapter
import com.evbelor.video.view.PictureAdapter.Item
import com.evbelor.video.view.PictureAdapter.UploadState

// 文件上传失败时，根据本地文件路径找到对应的图片项，并将其状态更新为上传失败。
class FileUploadFailureHandler(
        private val fileMap: LinkedHashMap<String, Item>,
        private val viewCallback: PictureAdapter?,
) : Function1<String, Unit> {
    override fun invoke(filePath: String) {
        fileMap[filePath]?.let {
            viewCallback?.updateItem(it, null, UploadState.UPLOAD_FAIL)
        }
    }
}
