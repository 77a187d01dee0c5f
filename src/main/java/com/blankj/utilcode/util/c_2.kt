package com.blankj.utilcode.util

import android.content.Context
import app.auth.TokenHolder
import app.constants.Constants
import java.io.File

/**
 * App file helpers that sit under the utilcode package (the voice and image routes name them
 * here): the voice files' folder, whether a voice file exists, and the download URL of an image
 * key (public host, or the private download path with the session key).
 */
object c_2 {
    /** The folder voice files are saved in (created when missing). */
    @JvmStatic
    fun o(context: Context): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "voice")
        dir.mkdirs()
        return dir.absolutePath
    }

    /** The folder a voice file name is looked up in: the voice folder. */
    @JvmStatic
    fun n(context: Context): String = o(context)

    /** Whether the file exists: [name] inside [dir], or [name] as a path when no folder is given. */
    @JvmStatic
    fun s(context: Context, name: String?, dir: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        return (if (dir == null) File(name) else File(dir, name)).exists()
    }

    /** The download URL of an image key. */
    @JvmStatic
    fun l(imageKey: String, isPrivate: Boolean): String =
        if (isPrivate) {
            Constants.FILE_URL + "file/privateDownPicByKey/" + imageKey + "?_tk=" + TokenHolder.currentSessionKey()
        } else {
            Constants.IMAGE_PUBLIC_URL + imageKey
        }
}
