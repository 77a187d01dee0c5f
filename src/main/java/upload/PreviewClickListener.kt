/*
 * Opens a full-screen preview of the adapter's selected media at the clicked position. Images load
 * through Glide and videos play automatically.
 */
package upload

import android.view.View
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.style.PictureSelectorStyle
import com.evbelor.video.view.PictureAdapter
import imageloader.GlideImageEngine

class PreviewClickListener(private val adapterHolder: PictureAdapter.ViewHolder, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = adapterHolder.adapter
        val activity = adapter.activity
            // 预览
            val instance = PictureSelector.create(activity)
            // A copy is passed, so later changes to the adapter's selection don't alter the open
            // preview.
            val selectedList = ArrayList(adapter.selected)
            instance?.openPreview()
                ?.setImageEngine(GlideImageEngine)
                ?.setSelectorUIStyle(PictureSelectorStyle())

                ?.isAutoVideoPlay(true)
                ?.isPreviewFullScreenMode(true)
                ?.startActivityPreview(position, false, selectedList)
    }
}
