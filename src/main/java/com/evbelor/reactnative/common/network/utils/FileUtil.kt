/*
 * Filesystem helpers for creating, checking, deleting, moving and copying files and directory
 * trees, reading whole files as UTF-8 text, and deriving download file names and percentages.
 * Moves are built on copyFileTo followed by a delete, and directory walks recurse into
 * subdirectories depth-first. Creation and deletion helpers report failure by null or false, while
 * the copy and move helpers let IOException propagate. Input and Output are one-shot stream
 * wrappers that close the stream they are given.
 */
package com.evbelor.reactnative.common.network.utils

import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

object FileUtil {
    /**
     * Returns null for empty arguments, when FileUtils.isFileExists(path) is false, or when creation fails. An
     * existing file is returned untouched.
     */
    fun createFile(fileName: String, path: String): File? {
        return if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(path)) {
            null
        } else {
            val dir = FileUtils.isFileExists(path)
            if (!dir) {
                return null
            } else {
                // Adds "/" only when missing: ("a.txt", "/data/x") and ("a.txt", "/data/x/") both
                // give "/data/x/a.txt".
                val filePath =
                    if (path.endsWith("/")) {
                        path + fileName
                    } else {
                        "$path/$fileName"
                    }
                val file = File(filePath)
                if (!file.exists()) {
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return null
                    }
                }
                file
            }
        }
    }

    /**
     * False for empty arguments or when FileUtils.isFileExists(path) is false; otherwise reports whether
     * path/fileName exists.
     */
    fun checkFile(fileName: String, path: String): Boolean {
        return if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(path)) {
            false
        } else {
            val dir = FileUtils.isFileExists(path)
            if (!dir) {
                false
            } else {
                // Always inserts "/", so a path ending in "/" yields a doubled slash, which
                // java.io.File collapses when it normalizes the path.
                val filePath = "$path/$fileName"
                val file = File(filePath)
                file.exists()
            }
        }
    }

    /**
     * Unlike the two-argument version, this creates missing parent directories first and returns
     * null for an empty path or when the parent can't be made a directory.
     */
    fun createFile(pathPlusFileName: String?): File? {
        return if (TextUtils.isEmpty(pathPlusFileName)) {
            null
        } else {
            Environment.getExternalStorageState()
            val file = File(pathPlusFileName)
            var success: Boolean
            // A plain file sitting where the parent directory should be is deleted and replaced by
            // a directory; success is false only when mkdirs fails.
            val firstDir = file.parentFile
            if (firstDir.exists()) {
                if (!firstDir.isDirectory) {
                    firstDir.delete()
                    success = firstDir.mkdirs()
                } else {
                    success = true
                }
            } else {
                success = firstDir.mkdirs()
            }
            if (!success) {
                null
            } else {
                // An existing file is returned as is, without truncation.
                if (!file.exists()) {
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        return null
                    }
                }
                file
            }
        }
    }

    /**
     * Missing intermediate directories are created too; whether mkdirs succeeded is not reported.
     */
    fun mkdirs(path: String?) {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * Children are removed before the directory itself because File.delete removes only empty
     * directories. Returns true once the walk ran, even if some deletes failed, and false for
     * null, missing or plain-file input.
     */
    fun delDir(dir: File?): Boolean {
        if (dir != null && dir.exists() && !dir.isFile) {
            val files = dir.listFiles()
            val count = files.size
            for (i in 0 until count) {
                val file = files[i]
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    delDir(file)
                }
            }
            dir.delete()
            return true
        }
        return false
    }

    /**
     * Empties folderPath with delAllFile, then deletes the emptied folder itself.
     */
    fun delFolder(folderPath: String) {
        delAllFile(folderPath)
        val myFilePath = File(folderPath)
        myFilePath.delete()
    }

    /**
     * Deletes everything inside path but keeps path itself; a missing path or a plain file is left
     * alone.
     */
    fun delAllFile(path: String) {
        val file = File(path)
        if (file.exists()) {
            if (file.isDirectory) {
                val tempList = file.list()
                if (tempList != null) {
                    val count = tempList.size
                    for (i in 0 until count) {
                        var temp: File? = null
                        // Joins with File.separator only when path lacks it, e.g. "/tmp/a" and
                        // "b.txt" give "/tmp/a/b.txt".
                        temp = if (path.endsWith(File.separator)) {
                            File(path + tempList[i])
                        } else {
                            File(path + File.separator + tempList[i])
                        }
                        if (temp.isFile) {
                            temp.delete()
                        }
                        if (temp.isDirectory) {
                            delAllFile(path + "/" + tempList[i])
                            delFolder(path + "/" + tempList[i])
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the path names an existing regular file that delete removed; directories and
     * missing paths give false.
     */
    fun delFile(pathPlusFileName: String?): Boolean {
        val file = File(pathPlusFileName)
        return if (file.isFile) {
            if (file.exists()) {
                file.delete()
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Refuses directories; for a missing file delete itself returns false.
     */
    fun delFile(file: File): Boolean {
        return if (file.isDirectory) false else file.delete()
    }

    /**
     * Both arguments must already be existing directories, since isDirectory is false for missing
     * paths. Each file is moved with moveFileTo; each subdirectory gets a matching target
     * directory, is moved recursively and then removed with delDir. Returns true after the walk,
     * whatever the individual results.
     */
    @Throws(IOException::class)
    fun moveFilesTo(file: File, newFile: File): Boolean {
        if (file.isDirectory && newFile.isDirectory) {
            val files = file.listFiles()
            val count = files.size
            var oldFile: File
            var targetFile: File
            var dir = 0
            while (dir < count) {
                if (files[dir].isFile) {
                    oldFile = files[dir]
                    targetFile =
                        File(newFile.path + File.separator + files[dir].name)
                    moveFileTo(oldFile, targetFile)
                    delFile(files[dir])
                } else if (files[dir].isDirectory) {
                    oldFile = files[dir]
                    targetFile =
                        File(newFile.path + File.separator + files[dir].name)
                    if (!targetFile.exists()) {
                        targetFile.mkdirs()
                    }
                    moveFilesTo(oldFile, targetFile)
                    delDir(files[dir])
                }
                ++dir
            }
            return true
        } else {
            return false
        }
    }

    /**
     * The source is deleted only after copyFileTo returns true, so a refused copy or an
     * IOException leaves it in place.
     */
    @Throws(IOException::class)
    fun moveFileTo(file: File, newFile: File): Boolean {
        return if (!copyFileTo(file, newFile)) {
            false
        } else {
            delFile(file)
            true
        }
    }

    /**
     * Copies the tree under file into newFolder, creating each subdirectory before recursing into
     * it; existing target files are overwritten and per-file results are not checked.
     */
    @Throws(IOException::class)
    fun copyFilesTo(file: File, newFolder: File): Boolean {
        if (file.isDirectory && newFolder.isDirectory) {
            if (!newFolder.exists()) {
                return false
            }
            val files = file.listFiles()
            val count = files.size
            var newFile: File
            for (i in 0 until count) {
                if (files[i].isFile) {
                    newFile = File(newFolder.path + "//" + files[i].name)
                    copyFileTo(files[i], newFile)
                } else if (files[i].isDirectory) {
                    newFile = File(newFolder.path + "//" + files[i].name)
                    newFile.mkdirs()
                    copyFilesTo(files[i], newFile)
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Returns false if either side is a directory. Copies in 1 KB chunks, creating or truncating
     * toFile; IOException from opening, reading or writing propagates, and the finally blocks
     * close both streams on every path.
     */
    @Throws(IOException::class)
    fun copyFileTo(fromFile: File, toFile: File): Boolean {
        if (!fromFile.isDirectory && !toFile.isDirectory) {
            val inputStream = FileInputStream(fromFile)
            try {
                val output = FileOutputStream(toFile)
                try {
                    val resByte = ByteArray(1024)
                    while (true) {
                        val len = inputStream.read(resByte)
                        // read returns -1 at end of stream, which is the only exit that returns
                        // true.
                        if (len == -1) {
                            output.flush()
                            output.close()
                            inputStream.close()
                            return true
                        }
                        output.write(resByte, 0, len)
                    }
                } finally {
                    output.close()
                }
            } finally {
                inputStream.close()
            }
        } else {
            return false
        }
    }

    /**
     * Null entries are skipped and close failures swallowed, so one failing stream doesn't stop
     * the remaining closes.
     */
    fun closeQuietly(vararg closeables: Closeable?) {
        val count = closeables.size
        for (i in 0 until count) {
            val closeable = closeables[i]
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    fun getFileName(url: String, fileName: String?): String? {
        if (TextUtils.isEmpty(url)) {
            return ""
        } else if (!TextUtils.isEmpty(fileName)) {
            return fileName
        } else {
            val start = url.lastIndexOf("/") + 1
            val endIndex =
                if (url.lastIndexOf("?") > 0)
                    url.lastIndexOf("?")
                else
                    url.length
            return url.substring(start, endIndex)
        }
    }

    /**
     * Integer division truncates: 511 of 2048 gives 24. A total of 0 or less gives 0 instead of
     * dividing by zero; progress above total gives more than 100.
     */
    fun getPrecent(progress: Long, total: Long): Int {
        return if (total <= 0L) 0 else (100L * progress / total).toInt()
    }

    /**
     * Reads into a buffer sized by File.length and decodes it as UTF-8; a missing file or read
     * error prints the stack trace and yields null.
     */
    fun readContent(pathPlusFileName: String?): String? {
        return try {
            val buff = ByteArray(File(pathPlusFileName).length().toInt())
            val fis = FileInputStream(File(pathPlusFileName))
            try {
                fis.read(buff)
            } finally {
                fis.close()
            }
            String(buff, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * read takes inputStream.available() bytes, decodes them as UTF-8 and closes the stream; it
     * returns null when an IOException occurs.
     */
    class Input(var inputStream: InputStream) {
        fun read(): String? {
            var text: String? = null

            try {
                val size = inputStream.available()
                val buff = ByteArray(size)
                inputStream.read(buff)
                text = String(buff, Charset.forName("UTF-8"))
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return text
        }
    }

    /**
     * All work happens in the constructor: the bytes are written and flushed, the stream is closed
     * even when that fails, and any IOException reaches the caller.
     */
    class Output @Throws(IOException::class) constructor(outputStream: OutputStream, byteArray: ByteArray) {
        init {
            try {
                outputStream.write(byteArray)
                outputStream.flush()
            } finally {
                outputStream.close()
            }
        }
    }
}
