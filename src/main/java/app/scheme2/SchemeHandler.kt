/*
 * Routes scheme tasks to native features and reports each outcome through the task's
 * resultCallback. Every @JvmField launcher is a function value backed by a private object that
 * delegates to a lambda. Each lambda starts a GlobalScope coroutine and returns at once, so
 * callers learn the outcome only through the callback. Most launchers hand the task to a separate
 * handler class, while the file-operation launcher branches on the URI path itself. openCamera and
 * openAlbum open the picture selector directly and answer with base64 images. Codes used here are
 * 0 for success, 2 for cancel, and -1 or -2 for errors.
 */
package app.scheme2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.imagepicker.CUIImageListener
import app.imagepicker.ImageResultConverter
import app.imagepicker.ImageResultForwarder
import app.scheme3.FileSelectCallback
import app.scheme3.FileUploadCallback
import app.scheme3.MultiFileSelectCallback
import app.scheme3.OpenMiniProgramCoroutine
import app.scheme3.SchemeUtils
import app.dispatch.ShareCallback
import app.log.AppLogger
import app.log.AppLogger.LogCategory
import compress.STTransParentCache
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.evbelor.basic.model.SchemeTask
import com.evbelor.commonui.basic.PdfBrowserActivity
import com.evbelor.commonui.basic.STTransparentActivity
import com.evbelor.commonui.enter.params.AudioData
import com.evbelor.commonui.enter.params.ChooseParams
import com.evbelor.commonui.enter.params.FileData
import com.evbelor.commonui.enter.params.ImageData
import com.evbelor.commonui.enter.params.ResultData
import com.evbelor.commonui.enter.params.VideoData
import com.evbelor.commonui.model.CUIImageVO
import com.evbelor.hospital.common.utils.CommonUtils
import imageloader.GlideImageEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import permissiondialog.PermissionDialogHelper
import app.fileupload.FileUploader
import media.VideoPlayerEngine
import java.io.File

object SchemeHandler {
    /**
     * Each launcher is a static field for Java callers, who call invoke(context, task) on it. This
     * one runs LocationHandler on the main thread.
     */
    @JvmField
    val locationLauncher: (Context?, SchemeTask) -> Unit = LocationLauncher
    /**
     * Backed by StorageLauncherAlt, which runs SchemeHandler2 on the IO dispatcher rather than the
     * main thread.
     */
    @JvmField
    val storageLauncher: (Context?, SchemeTask) -> Unit = StorageLauncherAlt

    /**
     * Backed by FileOperationLauncher, the only launcher whose routing by URI path is written in
     * this object.
     */
    @JvmField
    val fileOperationLauncher: (Context?, SchemeTask) -> Unit = FileOperationLauncher

    /**
     * Backed by StorageLauncher, so invoking this runs SchemeRouteHandler on the main thread.
     */
    @JvmField
    val bluetoothLauncher: (Context?, SchemeTask) -> Unit = StorageLauncher
    /**
     * Backed by DeviceInfoLauncher, which runs LocationSchemeHandler on the main thread.
     */
    @JvmField
    val deviceInfoLauncher: (Context?, SchemeTask) -> Unit = DeviceInfoLauncher
    /**
     * Backed by BluetoothLauncher, which runs ShareHandlerTask and reports -1 itself when context
     * is null.
     */
    @JvmField
    val networkLauncher: (Context?, SchemeTask) -> Unit = BluetoothLauncher
    /**
     * Backed by SensorLauncher, which builds an OpenMiniProgramCoroutine only when context is
     * non-null.
     */
    @JvmField
    val sensorLauncher: (Context?, SchemeTask) -> Unit = SensorLauncher
    /**
     * Backed by NetworkLauncher, which runs NativeSchemeHandler on the main thread.
     */
    @JvmField
    val cameraLauncher: (Context?, SchemeTask) -> Unit = NetworkLauncher

    /**
     * Opens the selector in camera-only mode for a single shot, using the permission texts
     * configured for the camera permission. A null context opens nothing and reports no result.
     */
    fun openCamera(context: Context?, paramsJson: String, task: SchemeTask) {
        if (context != null) {
            val dialogConfig =
                PermissionDialogHelper.findDialogConfig("android.permission.CAMERA")

            val params = ChooseParams(
                isOnlyCamera = true,
                imageCount = 1,
                permissionTitle = dialogConfig.title,
                permissionContent = dialogConfig.content,
                settingDialogText = dialogConfig.settingDialogText,
            )

            STTransparentActivity.startPictureSelector(
                context,
                params,
                ImageResultForwarder(object : CUIImageListener {
                    override fun onImagesSelected(imageVOS: ArrayList<CUIImageVO>) {
                        val base64Array = JSONArray()
                        for (imageVO in imageVOS) {
                            val base64 = imageVO.base64
                            base64Array.put(base64)
                            // Records the width, height, size and path of every returned image,
                            // under the ERROR category.
                            AppLogger.log(
                                LogCategory.ERROR, "choose photo",
                                "width:" + imageVO.width +
                                        ";height:" + imageVO.height + ";size:" +
                                        imageVO.size +
                                        ";path:" + imageVO.path,
                                null
                            )
                        }

                        val result = JSONObject()
                        result.put("data", base64Array)
                        task.resultCallback?.onResult(0, "", result)
                    }

                    override fun cancel() {
                        task.resultCallback?.onResult(
                            2,
                            "Cancel",
                            null
                        )
                    }
                })
            )
        }
    }

    /**
     * Same flow as openCamera but the gallery is allowed. An empty paramsJson is treated as {},
     * while non-empty text that is not valid JSON makes JSONObject throw before anything opens.
     */
    fun openAlbum(context: Context?, paramsJson: String, task: SchemeTask) {
        if (context != null) {
            val json = if (paramsJson.isEmpty()) JSONObject() else JSONObject(paramsJson)
            val dialogConfig =
                PermissionDialogHelper.findDialogConfig("ALBUM")
            // "count" sets how many images may be picked. For example {"count":3} allows three,
            // and a missing key falls back to 1.
            val count = json.optInt("count", 1)

            val params = ChooseParams(
                isOnlyCamera = false,
                imageCount = count,
                permissionTitle = dialogConfig.title,
                permissionContent = dialogConfig.content,
                settingDialogText = dialogConfig.settingDialogText,
            )

            STTransparentActivity.startPictureSelector(
                context,
                params,
                ImageResultConverter(object : CUIImageListener {
                    override fun onImagesSelected(imageVOS: ArrayList<CUIImageVO>) {
                        val base64Array = JSONArray()
                        for (imageVO in imageVOS) {
                            val base64 = imageVO.base64
                            base64Array.put(base64)
                            AppLogger.log(
                                LogCategory.ERROR, "choose photo",
                                "width:" + imageVO.width +
                                        ";height:" + imageVO.height + ";size:" +
                                        imageVO.size +
                                        ";path:" + imageVO.path,
                                null
                            )
                        }

                        val result = JSONObject()
                        result.put("data", base64Array)
                        task.resultCallback?.onResult(0, "", result)
                    }

                    override fun cancel() {
                        task.resultCallback?.onResult(
                            2,
                            "Cancel",
                            null
                        )
                    }
                })
            )
        }
    }

    /**
     * The object implements the function type by delegating invoke to the lambda. Because the
     * coroutine lives in GlobalScope, it is not cancelled with any screen, and the context is
     * passed on even when null.
     */
    private object LocationLauncher :
        (Context?, SchemeTask) -> Unit by { context, task ->
            GlobalScope.launch(Dispatchers.Main) {
                LocationHandler(context, task).handle()
            }
        }

    private object StorageLauncher :
        (Context?, SchemeTask) -> Unit by { context, task ->
            GlobalScope.launch(Dispatchers.Main) {
                SchemeRouteHandler(context, task).handle()
            }
        }

    /**
     * With no dispatcher argument, GlobalScope.launch runs on Dispatchers.Default. Work branches
     * on task.uri.path, and a path not listed below does nothing and reports no result.
     */
    private object FileOperationLauncher :
        (Context?, SchemeTask) -> Unit by { context, task ->

            GlobalScope.launch {
                if (context != null) {
                    when (task.uri.path) {
                        "/chooseImage" -> {
                            // Gson maps the task's params JSON onto ChooseParams, so JSON keys
                            // must match ChooseParams property names.
                            val params: ChooseParams = SchemeUtils.GSON.fromJson(
                                SchemeUtils.getParams(task),
                                ChooseParams::class.java
                            )
                            // Fall back to the camera permission texts when none were given
                            if (params.permissionTitle.isNullOrEmpty()) {
                                // Only the title is tested, so content or settings text supplied
                                // alongside an empty title is replaced as well.
                                val dialogConfig =
                                    PermissionDialogHelper.findDialogConfig("android.permission.CAMERA")
                                params.permissionTitle = dialogConfig.title
                                params.permissionContent = dialogConfig.content
                                params.settingDialogText = dialogConfig.settingDialogText
                            }
                            // The selector starts from CommonUtils.topActivity, not from the
                            // passed context, and results arrive through MultiFileSelectCallback.
                            val activity = CommonUtils.topActivity
                            STTransparentActivity.startPictureSelector(
                                activity,
                                params,
                                MultiFileSelectCallback(task)
                            )
                        }

                        "/uploadFile" -> {
                            val fileInfo = JSONObject(SchemeUtils.getParams(task))
                            // With a null fallback, the path is null only when "path" is absent.
                            // That case reports -2 and returns, and any string that is present
                            // becomes a File.
                            val path = fileInfo.optString("path", null)
                            val url = if (path != null) File(path) else null
                            if (url == null) {
                                task.resultCallback?.onResult(-2, "文件路径为空", null)
                                return@launch
                            }
                            // Results reach the task through FileUploadCallback. The "header" and
                            // "params" objects become header and extra-parameter maps, and
                            // isPrivateCloud defaults to false.
                            FileUploader.upload(
                                file = url,
                                isPrivateCloud = fileInfo.optBoolean("isPrivateCloud", false),
                                callback = FileUploadCallback(task),
                                headers = SchemeUtils.jsonToMap(fileInfo.optJSONObject("header")),
                                extraParams = SchemeUtils.jsonToMap(fileInfo.optJSONObject("params")),
                            )
                        }

                        "/previewFile" -> {
                            val json = JSONObject(SchemeUtils.getParams(task))
                            // A missing path is passed on to FileData as an empty string.
                            val path = json.optString("path", "")
                            val data = FileData(
                                path = path,
                            )
                            val intent = Intent(context, PdfBrowserActivity::class.java).apply {
                                putExtra("pdfData", data)
                                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is
                                // called from a context that is not an Activity, which this
                                // context may be.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            context.startActivity(intent)
                        }

                        "/previewImage" -> {
                            val json = JSONObject(SchemeUtils.getParams(task))
                            // position indexes the filtered media list built below, not the raw
                            // "data" array.
                            val position = json.optInt("position", 0)

                            val dataArray = json.optJSONArray("data") ?: JSONArray()
                            val selectedMedia = mutableListOf<ResultData>()
                            // Items whose mediaType is neither "image" nor "video" are skipped,
                            // and a missing mediaType counts as "image". Example: [{path:"a"},
                            // {mediaType:"audio",path:"b"},
                            // {mediaType:"video",path:"c",duration:5000}] yields two entries, so
                            // position 1 selects video "c".
                            for (i in 0 until dataArray.length()) {
                                val item = dataArray.getJSONObject(i)
                                val type = item.optString("mediaType", "image")

                                when (type) {
                                    "image" -> {
                                        // Image and video paths both pass through
                                        // SchemeUtils.appendToken before they are stored.
                                        val path = SchemeUtils.appendToken(item.optString("path", ""))
                                        selectedMedia.add(
                                            ImageData(
                                                path = path
                                            )
                                        )
                                    }

                                    "video" -> {
                                        val path = SchemeUtils.appendToken(item.optString("path", ""))
                                        val duration = item.optLong("duration", 0L)
                                        selectedMedia.add(
                                            VideoData(
                                                path = path,
                                                duration = duration
                                            )
                                        )
                                    }
                                }
                            }

                            // Converts each ResultData into a PictureSelector LocalMedia inside a
                            // new ArrayList and drops unmatched types. Images fill realPath and
                            // sandboxPath, while videos fill realPath, path, duration and the
                            // thumbnail from coverPath.
                            val localMediaList = selectedMedia.mapNotNullTo(ArrayList<LocalMedia>()) { data ->
                                when (data) {
                                    is ImageData -> LocalMedia().apply {
                                        realPath = data.path
                                        sandboxPath = data.path
                                        mimeType = "image/*"

                                    }

                                    is VideoData -> LocalMedia().apply {
                                        realPath = data.path
                                        path = data.path
                                        duration = data.duration
                                        videoThumbnailPath = data.coverPath
                                        mimeType = "video/*"

                                    }

                                    is AudioData -> LocalMedia().apply {
                                        realPath = data.path
                                        path = data.path
                                        duration = data.duration
                                        mimeType = "audio/*"

                                    }

                                    else -> null
                                }
                            }

                            // An empty list, from a missing or fully skipped "data" array, answers
                            // -1 "data is empty". A preview that does open reports no result.
                            if (localMediaList.isEmpty()) {
                                task.resultCallback?.onResult(-1, "data is empty", null)
                                return@launch
                            }
                            val activity: Activity = CommonUtils.topActivity
                            val selector = PictureSelector.create(activity)

                            // The ?. chain ends without opening anything if create or any builder
                            // step returns null.
                            selector?.openPreview()
                                ?.setImageEngine(GlideImageEngine)
                                ?.setVideoPlayerEngine(VideoPlayerEngine())
                                ?.setSelectorUIStyle(PictureSelectorStyle())
                                ?.isAutoVideoPlay(true)
                                ?.isPreviewFullScreenMode(true)
                                ?.startActivityPreview(
                                    position,
                                    false,
                                    localMediaList
                                )
                        }

                        "/chooseFile" -> {
                            val json = JSONObject(SchemeUtils.getParams(task))
                            // When the keys are missing, fileSize defaults to -1 and mediaType to
                            // "application/pdf". Both values go to STTransparentActivity as filter
                            // extras.
                            val filterFileSize = json.optInt("fileSize", -1)
                            val filterFileType = json.optString("mediaType", "application/pdf")

                            // The FileSelectCallback is stored in
                            // STTransparentActivity.pendingRequests under a fresh key before the
                            // activity starts, and the same key is put in the intent as
                            // "stCacheKey". The entry therefore exists before the activity can
                            // read that key.
                            val cacheKey = ShareCallback.generateKey()
                            STTransparentActivity.pendingRequests[cacheKey] =
                                STTransParentCache(
                                    mCalback = FileSelectCallback(
                                        task
                                    )
                                )
                            val intent = Intent(
                                context,
                                STTransparentActivity::class.java
                            ).apply {
                                putExtra("filterFileType", filterFileType)
                                putExtra("filterFileSize", filterFileSize)
                                putExtra("stCacheKey", cacheKey)
                                putExtra(
                                    "openPageTypeKey",
                                    1
                                )
                                // The new-task flag is needed here for the same reason as in
                                // /previewFile.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            context.startActivity(intent)
                        }

                        else -> {}
                    }
                } else {
                    // This null-context check covers every path, so none of the branches run and
                    // the task gets -1.
                    task.resultCallback?.onResult(-1, "context is null", null)
                }
            }
        }

    private object NetworkLauncher :
        (Context?, SchemeTask) -> Unit by { context, task ->
            GlobalScope.launch(Dispatchers.Main) {
                NativeSchemeHandler(context, task).handle()
            }
        }

    private object SensorLauncher :
        (Context?, SchemeTask) -> Unit by { context, task ->
            GlobalScope.launch(Dispatchers.Main) {
                // With a null context nothing is constructed and no result is reported. Otherwise
                // OpenMiniProgramCoroutine receives the non-null context and the task.
                context?.let { OpenMiniProgramCoroutine(it, task) }
            }
        }

    private object DeviceInfoLauncher :
        (Context?, SchemeTask) -> Unit by { context, task ->
            GlobalScope.launch(Dispatchers.Main) {
                LocationSchemeHandler(context, task).handle()
            }
        }

    private object BluetoothLauncher :
        (Context?, SchemeTask) -> Unit by { context, task ->
            GlobalScope.launch(Dispatchers.Main) {
                // This launcher reports -1 "context is null" itself instead of passing a null
                // context on.
                if (context != null) ShareHandlerTask(task, context).run()
                else task.resultCallback?.onResult(-1, "context is null", null)
            }
        }

    private object StorageLauncherAlt :
        (Context?, SchemeTask) -> Unit by { context, task ->
            GlobalScope.launch(Dispatchers.IO) {
                SchemeHandler2(context, task).run()
            }
        }
}
