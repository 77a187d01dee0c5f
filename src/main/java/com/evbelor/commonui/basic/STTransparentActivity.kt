/*
 * Runs runtime permission requests and media picker sessions for callers, and can open the system
 * file chooser, inside an activity with no content of its own. The companion starters store each
 * request's callbacks and parameters in pendingRequests under a new key, then start the activity
 * with that key and a page type (3 for permissions, 2 for the picker). onCreate reads both extras
 * and asks PermissionRequester for the needed permissions; a recheck in onResume feeds the denied
 * list to onPermissionsResult, which opens the picker or reports the outcome. Results reach the
 * cached callbacks, releaseCacheEntry removes the entry and finishes, and onDestroy reports
 * cancellation for any entry still present.
 */
package com.evbelor.commonui.basic

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.widget.MediumBoldTextView
import com.evbelor.commonui.R
import com.evbelor.commonui.enter.params.ChooseParams
import com.evbelor.commonui.enter.params.ResultData
import com.evbelor.commonui.enter.params.IntNull
import com.evbelor.commonui.enter.params.LongNull
import compress.ActivityResultDispatcher
import compress.ImageCompressEngine
import compress.MediaSelectResultListener
import compress.PermissionRetryHandler
import compress.PermissionResultCallback
import compress.PermissionStatusHandler
import compress.STTransParentCache
import compress.VideoThumbnailListener
import app.dialog.CustomDialog
import app.dialog.WaitDialog
import app.dispatch.ShareCallback
import imageloader.GlideImageEngine
import app.imagepicker.callback.ImagePickerCallback
import media.ChooseResultCallback
import media.VideoPlayerEngine
import app.permission.PermissionRequester
import java.io.File

/**
 * 透明 Activity，用于统一处理三类请求：
 * 
 * 1. 选择文件
 * 2. 选择照片/视频
 * 3. 应用权限申请
 */
class STTransparentActivity : FragmentActivity() {

    companion object {
        /**
         * Holds each request's callbacks and parameters, which cannot travel in an Intent, under
         * the key passed as the "stCacheKey" extra. An entry stays until releaseCacheEntry or
         * onDestroy removes it.
         */
        val pendingRequests = mutableMapOf<String, STTransParentCache>()

        /**
         * 启动权限申请
         */
        fun startPermissionRequest(
            context: Context,
            permissions: ArrayList<String>?,
            dialogTitle: String,
            dialogText: String,
            settingMessage: String,
            callback: ((Boolean) -> Unit)?,
        ) {
            // The key is the only link between the Intent and the cached callbacks, since lambdas
            // and callback objects are not put in the Intent.
            val cacheUniqueKey = ShareCallback.generateKey()
            val transparentCache = STTransParentCache(
                mPermissionCallback = callback,
                mPermissions = permissions,
                permissionDialogTitle = dialogTitle,
                permissionDialogMessage = dialogText,
                permissionSettingDialogMessage = settingMessage,
            )
            // The entry must be stored before startActivity, because onCreate looks it up straight
            // away.
            pendingRequests[cacheUniqueKey] = transparentCache
            val intent = Intent(context, STTransparentActivity::class.java).apply {
                // Page type 3 sends onCreate into the permission branch and makes
                // getRequiredPermissions return the caller's list.
                putExtra("openPageTypeKey", 3)
                putExtra("stCacheKey", cacheUniqueKey)
                // FLAG_ACTIVITY_NEW_TASK lets a caller whose context is not an activity start this
                // screen.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * 启动图片/视频选择器
         */
        fun startPictureSelector(
            context: Context,
            chooseParams: ChooseParams?,
            resultCallback: ImagePickerCallback?
        ) {
            val cacheUniqueKey = ShareCallback.generateKey()
            // A picker entry holds only the parameters and the result callback; its permission
            // dialog texts are read later from chooseParams.
            val transparentCache = STTransParentCache(chooseParams = chooseParams, mCalback = resultCallback)
            pendingRequests[cacheUniqueKey] = transparentCache
            val intent = Intent(context, STTransparentActivity::class.java).apply {
                putExtra("stCacheKey", cacheUniqueKey)
                // Page type 2 selects the picker branch in onCreate, getRequiredPermissions and
                // onPermissionsResult.
                putExtra("openPageTypeKey", 2)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The entry is removed before finish, so onDestroy then finds no entry and does not report a
     * second, cancelling result to the same callbacks.
     */
    fun releaseCacheEntry() {
        pendingRequests.remove(cacheUniqueKey)
        finish()
    }

    /**
     * Returns null once the entry is released or if the key was never stored; cacheUniqueKey is
     * lateinit, so calling this before onCreate sets it throws.
     */
    fun getCacheEntry(): STTransParentCache? {
        return pendingRequests[cacheUniqueKey]
    }

    /**
     * Non-null only between onCompressStart and the picker's result or cancel; onBackPressed uses
     * this to block back while compressing.
     */
    private var loadingDialog: CustomDialog? = null
    /**
     * Stays -1 until onCreate reads the extra; 1 opens the file chooser, 2 the picker, 3 a plain
     * permission request.
     */
    private var openPageType = -1
    private lateinit var cacheUniqueKey: String

    /** 权限请求 launcher */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this)::onActivityResult
    )

    /** 是否需要在 onResume 中重新检查权限 */
    var resumeCheckPending = false

    /**
     * 当前需要申请的全部权限
     */
    private fun getRequiredPermissions(): List<String> = when (openPageType) {
        // For permission requests, a null list from the caller becomes an empty list.
        3 -> getCacheEntry()?.mPermissions ?: mutableListOf()
        2 -> {
            // The !! throws if chooseParams is missing; onCreate checks for that before it calls
            // this method for page type 2.
            val chooseParams = getCacheEntry()?.chooseParams!!
            // Mime choice: videos and images both wanted gives ofAll, only videos gives ofVideo,
            // otherwise ofImage, including when both counts are zero. For example videoCount 1 and
            // imageCount 0 selects ofVideo. CAMERA is always added to the read permissions.
            PermissionConfig.getReadPermissionArray(
                this, if (chooseParams.videoCount > 0) {
                    if (chooseParams.imageCount > 0) {
                        SelectMimeType.ofAll()
                    } else SelectMimeType.ofVideo()
                } else SelectMimeType.ofImage()
            ).toMutableList().apply { add(Manifest.permission.CAMERA) }
        }

        else -> ArrayList()
    }

    /**
     * 打开图片/视频选择器
     */
    fun openPictureSelector() {
        // Must only run after chooseParams was checked in onCreate, because the next line forces
        // it non-null.
        val pictureSelector = PictureSelector.create(this)
        val chooseParams = getCacheEntry()?.chooseParams!!
        // Puts a banner with the caller's permission title and text on top of the picker's page
        // while the picker asks for a permission, and takes it off again in onDismiss.
        val permissionDescriptionListener = object : OnPermissionDescriptionListener {
            override fun onPermissionDescription(
                fragment: Fragment, permissionArray: Array<out String>
            ) {
                fragment.requireView().run {
                    if (this is ViewGroup) {
                        // No banner is added when the root view is not a ViewGroup or the
                        // permission array is empty.
                        if (permissionArray.isNotEmpty()) {
                            val activity = this@STTransparentActivity
                            // The padding call takes left, top, right, bottom, so left and top get
                            // 10dp and right and bottom get 15dp.
                            val horizontalMargin = DensityUtil.dip2px(activity, 10F)
                            val verticalMargin = DensityUtil.dip2px(activity, 15F)
                            MediumBoldTextView(activity).apply {
                                // onDismiss finds the banner again by this exact tag, so both
                                // strings must stay equal.
                                setTag("PERMISSION_DESCRIPTION_VIEW_TAG")
                                textSize = 14F
                                setTextColor(Color.parseColor("#333333"))
                                setPadding(
                                    horizontalMargin,
                                    horizontalMargin,
                                    verticalMargin,
                                    verticalMargin
                                )
                                val description = activity.getCacheEntry()?.chooseParams!!.permissionTitle
                                val content = activity.getCacheEntry()?.chooseParams!!.permissionContent
                                // The title is shown on the first line, above content, and the
                                // size and colour spans cover the title. For example, a title of
                                // length 4 styles characters 0 to 3 at 16dp.
                                val descriptionLength = (description?.length ?: 0).toFloat()
                                // Null title or content is turned into an empty string; a null
                                // title gives length 0, so both spans cover nothing.
                                val message = SpannableStringBuilder("${description.orEmpty()}\n${content.orEmpty()}")
                                message.setSpan(
                                    AbsoluteSizeSpan(
                                        DensityUtil.dip2px(
                                            this@run.context, 16F
                                        )
                                    ),
                                    0.0F.toInt(),
                                    descriptionLength.toInt(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                // The colour span covers the same range as the size span, so only
                                // the title is recoloured.
                                message.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#333333")),
                                    0.0F.toInt(),
                                    descriptionLength.toInt(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                text = message
                                background =
                                    ContextCompat.getDrawable(activity, R.drawable.ps_demo_permission_desc_bg)
                                // The banner spans the parent's width and is anchored below the
                                // view with id title_bar, so the parent is expected to be a
                                // ConstraintLayout holding that view.
                                val layoutParams = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topToBottom = R.id.title_bar
                                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                    leftMargin = horizontalMargin
                                    rightMargin = horizontalMargin
                                }
                                this@run.addView(this, layoutParams)
                            }
                        }
                    }
                }
            }

            // Does nothing when the fragment is null, its root is not a ViewGroup, or no view has
            // the banner tag.
            override fun onDismiss(fragment: Fragment?) {
                if (fragment != null && fragment.requireView() is ViewGroup) {
                    val viewGroup = fragment.requireView() as ViewGroup
                    viewGroup.findViewWithTag<View>("PERMISSION_DESCRIPTION_VIEW_TAG")?.let {
                        viewGroup.removeView(it)
                    }
                }
            }
        }
        // Turns picker events into calls on the cached ImagePickerCallback and keeps loadingDialog
        // in step with compression.
        val resultListener = object : ChooseResultCallback {
            // The dialog is closed before delivery, then the entry is released so onDestroy does
            // not also report a cancel.
            override fun onResult(result: ArrayList<ResultData>) {
                loadingDialog?.dismiss()
                loadingDialog = null
                this@STTransparentActivity.getCacheEntry()?.mCalback?.onResult(result)
                releaseCacheEntry()
            }

            // Setting loadingDialog here makes onBackPressed ignore back until onResult or
            // onCancel clears it.
            override fun onCompressStart() {
                val build = WaitDialog(this@STTransparentActivity)
                    .apply {
                        findViewById<TextView>(R.id.tv_wait_message).text = "压缩中..."
                        findViewById<TextView>(R.id.tv_wait_message).visibility = View.VISIBLE
                    }
                    .build()
                loadingDialog = build
                loadingDialog?.show()
            }

            // The picker's error code goes unchanged to the caller, paired with a fixed cancel
            // message.
            override fun onCancel(errorCode: Int) {
                loadingDialog?.dismiss()
                loadingDialog = null
                this@STTransparentActivity.getCacheEntry()?.mCalback?.onError(
                    errorCode, "用户取消"
                )
                releaseCacheEntry()
            }
        }
        // If PictureSelector.create gives null, the elvis reports a cancel with code -2 instead of
        // opening anything.
        pictureSelector?.run {
            // Same mime rule as getRequiredPermissions, so the permissions asked for match the
            // media the picker shows.
            val ofAll = if (chooseParams.videoCount > 0) {
                if (chooseParams.imageCount > 0) {
                    SelectMimeType.ofAll()
                } else SelectMimeType.ofVideo()
            } else SelectMimeType.ofImage()
            // Output goes to the "Sandbox" folder under the app's external files directory, or
            // "Sound" when the type equals ofAudio; the folder is created if missing and a
            // trailing separator is added, giving a path that ends in "Sandbox/".
            val toString = if (ofAll != SelectMimeType.ofAudio()) {
                File(
                    this@STTransparentActivity.getExternalFilesDir("")?.absolutePath,
                    "Sandbox"
                ).apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }.absolutePath + File.separator
            } else {
                File(
                    this@STTransparentActivity.getExternalFilesDir("")?.absolutePath,
                    "Sound"
                ).apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }.absolutePath + File.separator
            }
            // isOnlyCamera opens the camera directly; otherwise the gallery opens, with an
            // optional camera entry.
            if (chooseParams.isOnlyCamera) {
                openCamera(ofAll).setCompressEngine(ImageCompressEngine(chooseParams.imageIgnoreCompressSize))
                    .setVideoThumbnailListener(VideoThumbnailListener())
                    .setOutputCameraDir(toString).setOutputAudioDir(toString)
                    .setPermissionDescriptionListener(permissionDescriptionListener).run {
                        // Limits are applied only when greater than the IntNull sentinel.
                        // Otherwise the selector keeps its own default.
                        if (chooseParams.recordVideoMaxSecond > IntNull) {
                            setRecordVideoMaxSecond(chooseParams.recordVideoMaxSecond)
                        }
                        if (chooseParams.recordVideoMinSecond > IntNull) {
                            setRecordVideoMinSecond(chooseParams.recordVideoMinSecond)
                        }
                        // The minimum record time is passed in milliseconds: recordVideoMinSecond
                        // 3 gives 3000, while zero or a negative value gives -1.
                        forResult(
                            MediaSelectResultListener(
                                resultListener,
                                this@STTransparentActivity,
                                chooseParams.compressVideo, if (chooseParams.recordVideoMinSecond > 0) {
                                    chooseParams.recordVideoMinSecond * 1000
                                } else -1
                            )
                        )
                    }
            } else {
                // The total limit is videoCount plus imageCount, and videos are capped at
                // videoCount; for example 2 videos and 3 images allow 5 items, of which at most 2
                // are videos. Files are listed newest first by modification date.
                openGallery(ofAll).setImageEngine(
                    GlideImageEngine
                ).setPermissionDescriptionListener(permissionDescriptionListener)
                    .setVideoPlayerEngine(VideoPlayerEngine())
                    .setCompressEngine(ImageCompressEngine(chooseParams.imageIgnoreCompressSize))
                    .setVideoThumbnailListener(VideoThumbnailListener())
                    .setQuerySortOrder("${MediaStore.MediaColumns.DATE_MODIFIED} DESC")
                    .isDisplayCamera(chooseParams.isDisplayCamera)
                    .isPreviewFullScreenMode(true)
                    .setMaxSelectNum(chooseParams.videoCount + chooseParams.imageCount)
                    .setMaxVideoSelectNum(chooseParams.videoCount)
                    .isDisplayTimeAxis(true).isMaxSelectEnabledMask(true)
                    .setOutputCameraDir(toString).setOutputAudioDir(toString)
                    .setQuerySandboxDir(toString)
                    .isWithSelectVideoImage(ofAll == SelectMimeType.ofAll()).run {
                        // Each duration and size filter below is applied only when set above its
                        // sentinel; otherwise the selector keeps its own default.
                        if (chooseParams.filterVideoMaxSecond > IntNull) {
                            setFilterVideoMaxSecond(chooseParams.filterVideoMaxSecond)
                        }
                        if (chooseParams.filterVideoMinSecond > IntNull) {
                            setFilterVideoMinSecond(chooseParams.filterVideoMinSecond)
                        }
                        if (chooseParams.recordVideoMaxSecond > IntNull) {
                            setRecordVideoMaxSecond(chooseParams.recordVideoMaxSecond)
                        }
                        if (chooseParams.recordVideoMinSecond > IntNull) {
                            setRecordVideoMinSecond(chooseParams.recordVideoMinSecond)
                        }
                        // File size limits use the Long sentinel LongNull in the same way the
                        // second limits use IntNull.
                        if (chooseParams.filterMaxFileSize > LongNull) {
                            setFilterMaxFileSize(chooseParams.filterMaxFileSize)
                        }
                        if (chooseParams.filterMinFileSize > LongNull) {
                            setFilterMinFileSize(chooseParams.filterMinFileSize)
                        }
                        // Same result wiring and millisecond conversion as the camera branch.
                        forResult(
                            MediaSelectResultListener(
                                resultListener,
                                this@STTransparentActivity,
                                chooseParams.compressVideo, if (chooseParams.recordVideoMinSecond > 0) {
                                    chooseParams.recordVideoMinSecond * 1000
                                } else -1
                            )
                        )
                    }
            }
        } ?: resultListener.onCancel(-2)
    }

    /**
     * 处理权限请求结果，参数为未授权的权限列表
     */
    fun onPermissionsResult(deniedPermissions: List<String>) {
        // An empty list means every permission was granted: page type 2 goes on to open the
        // picker, page type 3 reports true and finishes, and any other type does nothing.
        if (deniedPermissions.isEmpty()) {
            // 全部授权：继续执行后续操作
            when (openPageType) {
                2 -> openPictureSelector()
                3 -> deliverResult(granted = true, finishActivity = true)
            }
        } else {
            // 记录被拒绝过的权限（去重后以逗号拼接保存）
            val cachedStatus = getSharedPreferences("st_ui_basic_permission_cache", Context.MODE_PRIVATE)
                .getString("st_basic_permission_status", "")
            // Merges stored and new denials; empty pieces are dropped, so an empty stored value
            // adds nothing. For example stored "a,b" with new ["b","c"] is saved as "a,b,c" after
            // distinct.
            val deniedHistory = (cachedStatus?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()) + deniedPermissions
            getSharedPreferences("st_ui_basic_permission_cache", Context.MODE_PRIVATE).edit {
                putString("st_basic_permission_status", deniedHistory.distinct().joinToString(","))
                apply()
            }
            // Any picker callback gets code -39; deliverResult then reports false to any
            // permission callback and releases the entry, so onDestroy stays silent.
            getCacheEntry()?.mCalback?.onError(-39, "授权失败")
            deliverResult(granted = false, finishActivity = true)
        }
    }

    /**
     * Calls the permission callback, if any, with the outcome. Passing true for finishActivity
     * also releases the entry and finishes; onDestroy passes false because the activity is already
     * closing.
     */
    fun deliverResult(granted: Boolean, finishActivity: Boolean) {
        getCacheEntry()?.mPermissionCallback?.invoke(granted)
        if (finishActivity) {
            releaseCacheEntry()
        }
    }

    /**
     * While the compression dialog is up, back is ignored so the user cannot leave
     * mid-compression.
     */
    override fun onBackPressed() {
        if (loadingDialog == null) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unknown type falls to the else branch below, which releases and finishes at
        // once.
        openPageType = intent.getIntExtra("openPageTypeKey", -1)
        // A missing key extra becomes the text "null", so later lookups normally find no entry and
        // every callback call becomes a no-op.
        cacheUniqueKey = "${intent.getStringExtra("stCacheKey")}"
        when (openPageType) {
            3 -> {
                // Dialog title, message and settings text come from the entry that
                // startPermissionRequest stored.
                val permissions = getRequiredPermissions()
                PermissionRequester.requestPermissions(
                    this,
                    permissions,
                    getCacheEntry()?.permissionDialogTitle,
                    getCacheEntry()?.permissionDialogMessage,
                    getCacheEntry()?.permissionSettingDialogMessage,
                    PermissionRetryHandler(this)
                )
            }
            2 -> {
                val cache = getCacheEntry()
                // Missing parameters give the caller error -22 and end the request; a missing
                // callback ends it silently, because nobody would receive the picker result.
                if (cache?.chooseParams == null) {
                    getCacheEntry()?.mCalback?.onError(-22, "参数错误")
                    releaseCacheEntry()
                } else if (getCacheEntry()?.mCalback == null) {
                    releaseCacheEntry()
                } else {
                    val permissions = getRequiredPermissions()
                    PermissionRequester.requestPermissions(
                        this,
                        permissions,
                        getCacheEntry()?.chooseParams!!.permissionTitle,
                        getCacheEntry()?.chooseParams!!.permissionContent,
                        getCacheEntry()?.chooseParams!!.settingDialogText,
                        PermissionStatusHandler(this)
                    )
                }
            }
            // Page type 1 opens the system chooser for openable content, with the MIME type from
            // the "filterFileType" extra; the result is handled by ActivityResultDispatcher.
            1 -> {
                val intent = Intent("android.intent.action.GET_CONTENT")
                val filterFileType = getIntent().getStringExtra("filterFileType")
                intent.setType(filterFileType)
                intent.addCategory("android.intent.category.OPENABLE")
                // registerForActivityResult must run before the activity reaches STARTED, which
                // holds here because this is inside onCreate.
                val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                    ActivityResultDispatcher(this, 0)::onActivityResult
                )
                launcher.launch(intent)
            }
            else -> {
                // Unknown page types end at once; the release also finishes the activity.
                releaseCacheEntry()
            }
        }
    }

    /**
     * The dialog is dismissed first so it does not outlive its window.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        // These only fire if the entry still exists, meaning the activity is closing without
        // having delivered a result. The picker callback gets -2 and the permission callback gets
        // false, without finishing again. The entry is then removed.
        getCacheEntry()?.mCalback?.onError(-2, "用户取消")
        deliverResult(false, false)
        // Removes the entry on every path, so the map does not keep callbacks from a closed
        // request.
        pendingRequests.remove(cacheUniqueKey)
        super.onDestroy()
    }

    /**
     * 需要时重新检查权限状态
     */
    override fun onResume() {
        super.onResume()
        // The flag is cleared before the check, so each time it is set causes exactly one recheck.
        if (resumeCheckPending) {
            resumeCheckPending = false
            val all = getRequiredPermissions()
            // Below Android M permissions are granted at install, so the denied list is treated as
            // empty; a destroyed activity is treated the same way.
            val denied = if (ActivityCompatHelper.isDestroy(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                emptyList()
            } else {
                all.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
            }
            // The denied list goes down the same path as a normal permission result, so page type
            // 2 opens the picker and page type 3 reports and finishes.
            onPermissionsResult(denied)
        }
    }
}
