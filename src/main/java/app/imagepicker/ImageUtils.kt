/*
 * Entry points for taking a photo, picking album images, Base64-encoding a file and previewing
 * media. Camera and album both start STTransparentActivity's picker with a ChooseParams filled
 * from PermissionDialogHelper's texts, then deliver results to the CUIImageListener through
 * ImageResultForwarder or ImageResultConverter. The encoder is what those converters call for each
 * image.
 */
package app.imagepicker

import android.app.Activity
import android.content.Context
import com.evbelor.commonui.basic.STTransparentActivity
import com.evbelor.commonui.enter.params.ChooseParams
import org.json.JSONObject
import permissiondialog.PermissionDialogHelper
import android.util.Base64
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import imageloader.GlideImageEngine
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

object ImageUtils {

    /**
     * Takes one photo through the picker (camera permission texts from PermissionDialogHelper);
     * the result reaches listener as CUIImageVOs. The Boolean is not read.
     */
    @JvmStatic
    fun openCamera(context: Context, paramsJson: String, @Suppress("UNUSED_PARAMETER") flag: Boolean, listener: CUIImageListener) {
        // Permission texts are looked up by the Android camera permission name.
        val dialogConfig = PermissionDialogHelper.findDialogConfig("android.permission.CAMERA")
        val params = ChooseParams(
            isOnlyCamera = true,
            imageCount = 1,
            permissionTitle = dialogConfig.title,
            permissionContent = dialogConfig.content,
            settingDialogText = dialogConfig.settingDialogText,
        )
        STTransparentActivity.startPictureSelector(context, params, ImageResultForwarder(listener))
    }

    /**
     * Picks up to paramsJson's "count" (default 1) images from the album; the result reaches
     * listener as CUIImageVOs. The Boolean is not read.
     */
    @JvmStatic
    fun openAlbum(context: Context, paramsJson: String, @Suppress("UNUSED_PARAMETER") flag: Boolean, listener: CUIImageListener) {
        // Album texts use the key "ALBUM" rather than a permission name.
        val dialogConfig = PermissionDialogHelper.findDialogConfig("ALBUM")
        // JSONObject throws JSONException if paramsJson is not a JSON object; {"count":3} gives 3,
        // and {} gives the default 1.
        val params = ChooseParams(
            isOnlyCamera = false,
            imageCount = JSONObject(paramsJson).optInt("count", 1),
            permissionTitle = dialogConfig.title,
            permissionContent = dialogConfig.content,
            settingDialogText = dialogConfig.settingDialogText,
        )
        STTransparentActivity.startPictureSelector(context, params, ImageResultConverter(listener))
    }

    @JvmStatic
    fun encodeFileToBase64(absoluteFilePath: String): String? {
        val inputStream: InputStream?
        inputStream = try {
            // A missing file returns null right away, with the stack trace printed.
            FileInputStream(File(absoluteFilePath))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        // Reads in 8 KB chunks; a 20000-byte file takes reads of 8192, 8192 and 3616 bytes before
        // -1.
        val buffer = ByteArray(8192)
        var bytesRead: Int
        // Collects the entire file in memory before encoding.
        val output = ByteArrayOutputStream()

        try {
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // Runs on success and on a read error, so the stream is closed either way.
            inputStream.close()
        }

        // NO_WRAP gives one line with no line breaks; the output length is 4*ceil(n/3), so 20000
        // bytes give 26668 characters.
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Opens PictureSelector's preview of fileList starting at position, with images rendered by
     * GlideImageEngine.
     */
    @JvmStatic
    fun  openPreview(position:Int, activity:Activity, fileList:ArrayList<LocalMedia>)
    {
        val selector = PictureSelector.create(activity)
        // Nothing happens if create returns null.
        selector?.run {
            this.openPreview()
                .setImageEngine(GlideImageEngine)
                .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                    // A viewer only: nothing is deleted and a long press offers no download.
                    override fun onPreviewDelete(position: Int) {}

                    override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean = false
                })
                .startFragmentPreview(position,false,fileList
                )
        }
    }
}
