/*
 * Extracts a zip archive into a folder on a background thread. unzipFile only queues an UnZipTask
 * on a cached thread pool shared by all calls, so it returns before extraction starts. The task
 * writes each file entry under the target folder, then reports STATUS_COMPLETE through the
 * UnZipProgress callback; any exception reports STATUS_FAILURE instead. The callback runs on the
 * worker thread, and the progress value passed is always 0.
 */
package com.evbelor.reactnative.common.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile

object ZipFileUtil {
    /**
     * 线程池
     */
    private val mExecutor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * 缓冲区大小
     */
    private const val BUFF_SIZE = 1024

    /**
     * 解压完成接口回调
     */
    interface UnZipProgress {

        /**
         * @param status   回调状态
         * @param progress 进度
         */
        fun progress(status: Int, progress: Int)

        /**
         * Status codes passed as the first argument of progress.
         */
        companion object {

            /**
             * 成功
             */
            const val STATUS_COMPLETE = 0

            /**
             * 失败
             */
            const val STATUS_FAILURE = 1
        }
    }

    /**
     * 解压任务
     */
    class UnZipTask(
        private val mZipFile: File?, private val mFolderPath: String,
        private val mUnZipProgress: UnZipProgress?
    ) : Runnable {

        /**
         * Exceptions are caught here so that failures reach the callback instead of ending the
         * worker thread with an uncaught exception.
         */
        override fun run() {
            try {
                unzipFile(mZipFile, mFolderPath)
            } catch (e: Exception) {
                mUnZipProgress?.progress(UnZipProgress.STATUS_FAILURE, 0)
                e.printStackTrace()
            }
        }

        /**
         * @param file       压缩包文件
         * @param folderPath 解压目录文件
         * @throws IOException 解压出现的异常
         */
        @Throws(ZipException::class, IOException::class)
        fun unzipFile(file: File?, folderPath: String) {
            // The target folder and its parents are created when missing. Existing files in it are
            // not cleared first.
            val folderFile = File(folderPath)
            if (!folderFile.exists()) {
                folderFile.mkdirs()
            }
            // The trailing separator keeps a sibling folder such as "out2" from passing the prefix
            // check meant for "out".
            val folderCanonicalPath = folderFile.canonicalPath + File.separator
            val zipFile = ZipFile(file)
            try {
                val entryEnum = zipFile.entries()
                var zipEntry: ZipEntry
                var entryName: String
                while (entryEnum.hasMoreElements()) {
                    zipEntry = entryEnum.nextElement()
                    entryName = zipEntry.name
                    // Directory entries are skipped; the folders a file needs are created from its
                    // parent path further down.
                    if (zipEntry.isDirectory) {
                        continue
                    }
                    val isr = zipFile.getInputStream(zipEntry)
                    try {
                        val outMk = folderPath + File.separator + entryName
                        val newOutPath = String(outMk.toByteArray(), Charsets.UTF_8)
                        // Canonical paths resolve "..", so an entry named "../x" lands outside
                        // folderCanonicalPath and is skipped.
                        val mkFile = File(newOutPath)
                        // 跳过解压目标目录之外的条目
                        if (!mkFile.canonicalPath.startsWith(folderCanonicalPath)) {
                            continue
                        }
                        if (!mkFile.exists()) {
                            val dir = mkFile.parentFile
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            mkFile.createNewFile()
                        }
                        // FileOutputStream truncates a file that already exists, so a second
                        // extraction overwrites earlier output instead of appending to it.
                        val fos: OutputStream = FileOutputStream(mkFile)
                        try {
                            val buff = ByteArray(BUFF_SIZE)
                            var len: Int
                            // read returns -1 at end of stream, which ends the loop; each chunk is
                            // at most BUFF_SIZE (1024) bytes.
                            while (isr.read(buff).also { len = it } > 0) {
                                fos.write(buff, 0, len)
                            }
                        } finally {
                            fos.close()
                        }
                    } finally {
                        isr.close()
                    }
                }
            } finally {
                zipFile.close()
            }
            // Reached only when every entry was handled without an exception; skipped entries do
            // not count as failures.
            mUnZipProgress?.progress(UnZipProgress.STATUS_COMPLETE, 0)
        }

    }

    /**
     * 解压 Zip 压缩包
     *
     * @param zippedFile 压缩文件
     * @param folderPath 解压出相应的目录文件
     */
    fun unzipFile(zippedFile: File?, folderPath: String, progress: UnZipProgress?) {
        // The call does not block. Completion or failure is known only through the callback, which
        // may be null, and then no result is reported.
        mExecutor.execute(UnZipTask(zippedFile, folderPath, progress))
    }
}
