/*
 * Submits already-uploaded pictures to a consult. Once every item reports upload success, their
 * non-empty urls are sent with the activity's consultId through the repository flow, and the
 * result updates the adapter and upload dialog. The progress layout is hidden on every exit path:
 * incomplete uploads, missing consultId, flow error, success and failure.
 */
package app.rtc

import android.view.View
import app.helper.RtcRepository
import com.luck.picture.lib.utils.ToastUtils
import com.evbelor.video.ui.RTCActivity
import com.evbelor.video.view.PictureAdapter
import com.evbelor.video.view.PictureAdapter.Item
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun RTCActivity.uploadPicturesCoroutine(
    pictures: List<Item>,
    activity: RTCActivity,
    adapter:PictureAdapter?
) {
    // Submit only when every picture has been uploaded
    if (pictures.all { it.state == PictureAdapter.UploadState.UPLOAD_SUCCESS }) {
        // The uploaded keys are sent; items without a key are skipped, so paths can be shorter than pictures.
        val paths = pictures.filter { !it.url.isNullOrEmpty() }.map { it.url }
        val consultId = activity.consultId
        // Without a consult id nothing is sent, and an error toast is shown instead.
        if (consultId == null) {
            ToastUtils.showToast(activity,"问诊单异常");
            activity.uploadPictureDialog?.progressLayout?.visibility=View.GONE
            return
        }
        RtcRepository.uploadConsultFiles(consultId, paths)
            .catch {
                it.printStackTrace()
                ToastUtils.showToast(activity,"上传失败");
                activity.uploadPictureDialog?.progressLayout?.visibility=View.GONE
            }
            .collect { ret ->
                if (ret.success) {
                    // On success the items and selection are cleared, the dialog is hidden and its
                    // dismiss callback runs.
                    adapter?.items?.clear()
                    adapter?.selected?.clear()
                    adapter?.notifyDataSetChanged()
                    activity.uploadPictureDialog?.visibility=View.GONE;
                    activity.uploadPictureDialog?.dismissCallback?.invoke()
                    ToastUtils.showToast(activity,"上传成功");
                } else {
                    ToastUtils.showToast(activity,"上传失败");
                }
                activity.uploadPictureDialog?.progressLayout?.visibility=View.GONE
            }

    }else{
        // At least one picture is not in UPLOAD_SUCCESS, so nothing is submitted and only the
        // progress layout is hidden.
        activity.uploadPictureDialog?.progressLayout?.visibility=View.GONE
    }
}
