/*
 * Receives a Boolean result and either starts the picture upload or resets the upload dialog.
 */
package com.evbelor.video.ui

import android.view.View
import com.luck.picture.lib.utils.ToastUtils
import com.evbelor.video.view.PictureAdapter
import com.evbelor.video.view.PictureAdapter.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.rtc.uploadPicturesCoroutine

// 结果为真时在主线程协程中上传图片，否则隐藏上传进度布局并提示上传失败。
class UploadPermissionCallback(
        private val activity: RTCActivity,
        private val pictureList: List<Item>,
        private val picturesRv: PictureAdapter?,
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (true == result) {
            // GlobalScope ties the upload to no lifecycle, so it can outlive the activity.
            GlobalScope.launch(Dispatchers.Main) { activity.uploadPicturesCoroutine(pictureList, activity, picturesRv) }
        } else {
            // If the dialog or its layout is null, nothing is hidden, but the toast still shows.
            activity.uploadPictureDialog?.progressLayout?.visibility = View.GONE
            ToastUtils.showToast(activity, "上传失败")
        }
    }
}
