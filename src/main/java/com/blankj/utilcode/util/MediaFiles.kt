package com.blankj.utilcode.util

import android.content.Context
import android.os.Environment
import app.auth.TokenHolder
import app.constants.Constants
import java.io.File

/**
 * The app's voice-file helper (the obfuscator left it in utilcode's package): the voice recording
 * directory that AudioRecordManager sets up, whether a voice file is there, and the download URL of an
 * image key (public host, or the private download path with the session key).
 */
object MediaFiles {
    /** The voice recording directory, once AudioRecordManager has set it up. */
    @JvmField
    var voiceDir: String? = null

    /** The voice directory: AudioRecordManager's, or where it puts it (external storage when mounted, else the cache). */
    @JvmStatic
    fun voiceDirectory(context: Context): String {
        voiceDir?.let { return it }
        val mediaRecorderUrl = "/Android/data/" + context.packageName + "/mediaRecorder"
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath + "/" + mediaRecorderUrl
        } else {
            context.cacheDir.absolutePath + "/" + mediaRecorderUrl
        }
    }

    @JvmStatic
    fun voiceDirectoryFile(context: Context): File = File(voiceDirectory(context))

    /** Whether the voice file exists: by its own path when no directory is given, else in the directory. */
    @JvmStatic
    fun voiceFileExists(context: Context, fileName: String?, dir: File?): Boolean {
        if (fileName.isNullOrEmpty()) return false
        return (if (dir == null) File(fileName) else File(dir, fileName)).exists()
    }

    /** The download URL of an image key. */
    @JvmStatic
    fun imageUrl(imageKey: String, isPrivate: Boolean): String =
        if (isPrivate) {
            Constants.FILE_URL + "file/privateDownPicByKey/" + imageKey + "?_tk=" + TokenHolder.currentSessionKey()
        } else {
            Constants.IMAGE_PUBLIC_URL + imageKey
        }

    // Recording files (AudioRecordManager).

    /** Set once AudioRecordManager has created the recording directory [voiceDir]. */
    @JvmField
    var voiceDirReady: Boolean = false

    /** The recording file AudioRecordManager records into: "voice.amr" in the directory [voiceDir]. */
    @JvmStatic
    fun recordingFile(): File = File(voiceDir, "voice.amr")

    /** Checks a finished recording: throws when the file is missing or empty. */
    @JvmStatic
    fun checkRecording(file: File) {
        if (!file.isFile || file.length() == 0L) {
            throw java.io.IOException("no recording in " + file.path)
        }
    }
}
