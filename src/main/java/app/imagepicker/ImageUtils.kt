package app.imagepicker

import android.app.Activity
import android.util.Base64
import app.dispatch.AppGlobals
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

    @JvmStatic
    fun encodeFileToBase64(absoluteFilePath: String): String? {
        val inputStream: InputStream?
        inputStream = try {
            FileInputStream(File(absoluteFilePath))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        // Reads in chunks of 8192 bytes.
        val buffer = ByteArray(8192)
        var bytesRead: Int
        val output = ByteArrayOutputStream()

        try {
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // NO_WRAP yields one line without line breaks. For example, 3 bytes become 4 characters
        // and 10 bytes become 16.
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun  openPreview(position:Int, activity:Activity, fileList:ArrayList<LocalMedia>)
    {
        val selector = PictureSelector.create(activity)
        // The preview opens only if a selector was created.
        selector?.run {
            this.openPreview()
                .setImageEngine(GlideImageEngine)
                .setExternalPreviewEventListener(AppGlobals())
                .startFragmentPreview(position,false,fileList
                )
        }
    }
}
