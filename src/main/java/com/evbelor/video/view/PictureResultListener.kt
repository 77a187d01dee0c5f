/*
 * Applies a picture-picker result to the owner's PictureAdapter. The picked media replace both the
 * selection and the items, and items whose media already has an entry in uploadedUrls get that URL
 * and a success state. The adapter and its state listener are then notified with the new item
 * count. A null result or a cancel changes nothing.
 */
package com.evbelor.video.view

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PictureResultListener(val owner: PictureAdapter.Owner) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val adapter = owner.adapter
        result?.let { list ->
            adapter.selected.apply {
                clear()
                addAll(list)
            }
            adapter.items.apply{
                clear()
                addAll(adapter.selected.map { PictureAdapter.Item(it, adapter.placeholder) })
                forEach{
                    adapter.uploadedUrls[it.media]?.let{ url ->
                        it.url = url
                        it.state = PictureAdapter.UploadState.UPLOAD_SUCCESS
                    }
                }
            }
            adapter.notifyDataSetChanged()
            adapter.stateListener?.let { it(adapter.items.size) }
        }
    }

    override fun onCancel() {}
}
