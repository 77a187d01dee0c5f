/*
 * Verifies, unpacks and installs downloaded plugin zips, and separately unpacks bundle zips, on
 * disk. unzipPlugin is the entry point for plugins: it checks that the zip exists and that its MD5
 * matches, then upzipTask extracts it. The progress callback then either finishes the install or
 * cleans up. On success the extra top-level folder is flattened, the plugin info is saved, the
 * listener is told, and other version folders are removed; on failure the temporary files are
 * deleted and the listener gets a failure result. unzipBundle extracts a bundle whose paths are
 * read from preferences.
 */
package com.evbelor.reactnative.common.download.impl

import android.content.Context
import android.text.TextUtils
import com.evbelor.reactnative.common.download.ALHPluginDownloadService.PluginDownloadListener
import com.evbelor.reactnative.common.network.utils.FileUtil
import com.evbelor.reactnative.common.network.utils.SharePreferenceUtils
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.evbelor.reactnative.common.plugin.PluginInformation
import com.evbelor.reactnative.common.util.EncryptUtils
import com.evbelor.reactnative.common.util.RNLogger
import com.evbelor.reactnative.common.util.ZipFileUtil
import java.io.File

/**
 * 解压和移动文件类
 */
internal object ZipUtils {

    const val TAG = "RN_COMMON_PLUGIN"

    /**
     * 检查解压成功后，文件的目录层级，避免出现插件里多了根目录层级
     */
    private fun checkPluginIsMove(information: PluginInformation) {
        // 通过下载的文件名，获取解压后，里面文件目录的名称（如果zip压缩包文件名为 AAA.zip，则完整解压后为 AAA/文件夹 | 文件）
        var begFileName = File(information.fullFilePath).name
        // Strips everything from the first dot onward, so "AAA.zip" gives "AAA" and "a.b.zip"
        // gives "a"; a name without a dot is kept whole.
        if (begFileName.indexOf(".") >= 0) {
            begFileName = begFileName.substring(0, begFileName.indexOf("."))
        }

        // 检查解压后，在插件目录下依然套了一层目录
        val sonWay = File(information.filePath, begFileName)
        // If extraction produced filePath/AAA, its contents are moved up into filePath and that
        // folder is deleted, so the plugin files sit directly under filePath.
        if (sonWay.exists() && sonWay.exists()) {
            // 存在的话，把它移动到上一层目录就行了
            FileUtil.moveFilesTo(sonWay, File(information.filePath))
            FileUtil.delDir(sonWay)
        }
    }

    /**
     * 解压成功后，删除每个插件的旧版本
     */
    private fun deleteOldPluginFile(pluginId: String, latelyVersion: String) {
        // Each plugin keeps one folder per version under basicDir/pluginId.
        val pluginDirPath = PluginInformation.basicDir + File.separator + pluginId

        val file = File(pluginDirPath)
        if (file.exists() && file.isDirectory) {
            val files = file.listFiles()
            // Every child whose name differs from latelyVersion is deleted; with children 1.0 and
            // 1.1 and latest 1.1, only 1.0 is removed.
            for (subFile in files) {
                if (subFile.name != latelyVersion) {
                    // 删除
                    FileUtil.delFolder(subFile.absolutePath)
                }
            }
        }
    }

    /**
     * 解压失败：删除文件
     */
    private fun deleteTempFile(path: String, pluginFile: String?) {
        // 删除插件zip包
        FileUtil.delFile("$path$pluginFile")
        // 删除上级目录
        FileUtil.delFile(
            pluginFile?.let { path.substring(0, path.lastIndexOf('/')) }
        )
        // 删除目录
        FileUtil.delFolder(path)
    }

    /**
     * Returns false when the expected hash or the path is empty, the file is missing, or no MD5
     * could be computed. Otherwise it compares the computed MD5 exactly with the expected hash
     * lowercased, so an uppercase expected hash still matches a lowercase computed one.
     */
    private fun fileMd5Check(mBookFilePath: String, mBookMd5: String): Boolean {
        val bookFile = File(mBookFilePath)

        if (TextUtils.isEmpty(mBookMd5) || TextUtils.isEmpty(mBookFilePath) || !bookFile.exists()) {
            RNLogger.e(TAG, "file not exiting")
            return false
        }

        val fileMd5 = EncryptUtils.fileMD5(bookFile.absolutePath)

        if (TextUtils.isEmpty(fileMd5)) {
            return false
        }
        return fileMd5 == if (TextUtils.isEmpty(mBookMd5)) null else mBookMd5.lowercase()
    }

    /**
     * Extracts fullFilePath into filePath. The callback's progress value decides the outcome: 0
     * means success, 1 means failure, and any other value is ignored.
     */
    private fun upzipTask(
        context: Context,
        pluginInfor: PluginInformation,
        pluginDownloadListener: PluginDownloadListener?
    ) {
        ZipFileUtil.unzipFile(
            File(pluginInfor.fullFilePath),
            pluginInfor.filePath,
            object : ZipFileUtil.UnZipProgress {
                override fun progress(progress: Int, totalProgress: Int) {
                    // The success steps run in a set order: flatten, save info, report state 0
                    // with code -3, and only then delete older versions, so the listener hears of
                    // success before the cleanup.
                    if (progress == 0) {
                        // 检查是否需要把解压后的文件再移动一层
                        checkPluginIsMove(pluginInfor)
                        // 保存插件新信息
                        PluginHelper.savePluginInfo(context, pluginInfor)
                        // 返回插件更新结果
                        pluginDownloadListener?.onComputerTask(
                            pluginInfor.pluginId,
                            0,
                            true,
                            -3
                        )
                        // A null pluginId skips the old-version cleanup; the version is turned
                        // into a string so it can be compared with folder names.
                        pluginInfor.pluginId?.run{
                            // 删除旧插件
                            deleteOldPluginFile(this, pluginInfor.pluginVersion.toString())
                        }
                    } else if (progress == 1) {
                        // 解压失败，清除垃圾文件
                        deleteTempFile(pluginInfor.filePath, pluginInfor.pluginFile!!)

                        // 插件更新失败
                        pluginDownloadListener?.onComputerTask(
                            pluginInfor.pluginId,
                            -1,
                            false,
                            -1
                        )
                    }
                }
            }
        )
    }

    /**
     * Extracts a bundle zip whose full path and target folder are read from the preferences named
     * by pluginId. Returns false when either value is empty, the zip is missing, or extraction
     * throws; it returns true once unzipFile returns without throwing. No progress listener is
     * passed, so nothing else runs after extraction.
     */
    fun unzipBundle(context: Context, pluginId: String): Boolean {
        val sp = SharePreferenceUtils.getPreference(context, pluginId)
        val bizZipPath = sp.getString("biz_file_full_path", "")
        val bizDir = sp.getString("biz_file_path", "")

        if (bizZipPath.isNullOrEmpty() || bizDir.isNullOrEmpty()) {
            return false
        }

        return try {
            val zipFile = File(bizZipPath)
            if (zipFile.exists()) {
                ZipFileUtil.unzipFile(zipFile, bizDir, null)
                return true
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun unzipPlugin(
        context: Context,
        pluginInfor: PluginInformation,
        pluginDownloadListener: PluginDownloadListener?
    ) {
        // A missing zip is reported at once as a failure with state -1 and code -1, the same
        // result as a failed MD5 check or a failed extraction.
        if (!File(pluginInfor.fullFilePath).exists()) {
            RNLogger.e(TAG, "file not exiting")
            pluginDownloadListener?.onComputerTask(
                pluginInfor.pluginId, -1, false, -1
            )
        } else {
            // pluginFileMD5 must be non-null, or !! throws before any listener call; extraction
            // starts only when the hash matches.
            if (fileMd5Check(pluginInfor.fullFilePath, pluginInfor.pluginFileMD5!!)) {
                // 开始解压之前去校验md5
                // 解压
                upzipTask(context, pluginInfor, pluginDownloadListener)
            } else {
                RNLogger.e(TAG, "文件校验失败")
                pluginDownloadListener?.onComputerTask(
                    pluginInfor.pluginId, -1
                    , false, -1)
            }
        }
    }
}
