/*
 * Connects a WebView page to its hosting activity by relaying page titles and answering
 * file-upload requests. A title that does not match the activity's urlPattern is sent through
 * SchemeRouter as a setTitle route and also written into tv_title. For an upload,
 * onShowFileChooser first asks for storage and camera permissions. Once they are granted, it
 * stores the page's callback on the activity, builds a content picker narrowed by the first accept
 * type, and may add a camera capture into a temp file, launching everything as a chooser with
 * request code 1. The openFileChooser overloads open an any-type chooser under the same request
 * code.
 */
package com.evbelor.webview

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.luck.picture.lib.utils.ToastUtils
import com.evbelor.commonui.basic.STTransparentActivity
import app.router.SchemeRouter
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import org.json.JSONObject

class ActivityWebChromeClient(private val activity: WebviewBaseActivity) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)

        if (!activity.urlPattern.matcher(title).matches()) {
            val jsonObject = JSONObject()
            // The title is URL-encoded so it can travel inside the params query value of the route
            // string.
            jsonObject.put("title", URLEncoder.encode(title, "utf-8"))
            SchemeRouter.dispatch(activity, null, "taiyi://system/setTitle?params=${jsonObject}")
            // The safe call means that a layout without tv_title gets the route dispatch but no
            // text update.
            activity.findViewById<TextView>(R.id.tv_title)?.text = title
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams
    ): Boolean {
        STTransparentActivity.startPermissionRequest(
            activity,
            arrayListOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,//
                android.Manifest.permission.READ_EXTERNAL_STORAGE,//
                android.Manifest.permission.CAMERA
            ),
            "太医管家申请权限",
            "请授予权限",
            "请去设置打开权限"
        ) {
            // The callback's flag is true only when the permissions were granted.
            if (it) {
                // make sure there is no existing message
                activity.apply {
                    // Any earlier request still waiting is answered with null before the new
                    // callback replaces it in the activity's shared filePathCallback field.
                    activity.filePathCallback?.onReceiveValue(null)
                    activity.filePathCallback = filePathCallback
                    // create Intent to receive images
                    var intentCamera: Intent? = null
                    var intentArray: Array<Intent> = emptyArray()
                    var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val acceptTypes = fileChooserParams.acceptTypes
                    var typeStr = "image"
                    // Only an exact first accept type of application/pdf switches typeStr to pdf,
                    // which sets the temp-file kind and, below, hides the camera entry.
                    if (acceptTypes != null && acceptTypes[0] == "application/pdf") {
                        typeStr = "pdf"
                    }
                    // create the file where the photo should go
                    if (takePictureIntent!!.resolveActivity(packageManager) != null) {
                        var photoFile: File? = null
                        try {
                            photoFile = WebviewBaseActivity.createTempFile(typeStr)
                            takePictureIntent.putExtra(
                                "PhotoPath", cameraImagePath
                            )
                        } catch (ex: IOException) {
                        }
                        if (photoFile != null) {
                            // The file: prefixed path is kept on the activity, and EXTRA_OUTPUT
                            // asks the camera app to write the photo into that temp file.
                            cameraImagePath =
                                "file:" + photoFile.absolutePath
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile)
                            )
                        } else {
                            // If no temp file could be created, the camera intent is dropped, so
                            // the chooser offers only content selection.
                            takePictureIntent = null
                        }
                    }
                    var contentSelectionIntent =
                        Intent(Intent.ACTION_GET_CONTENT)
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    if (acceptTypes != null) {
                        when {
                            acceptTypes[0]!!.startsWith("image/", false) -> {
                                contentSelectionIntent.type = "image/*"
                                contentSelectionIntent.putExtra(
                                    Intent.EXTRA_MIME_TYPES, arrayOf<String>("image/*")
                                )
                            }
                            acceptTypes[0]!!.startsWith("application/", false) -> {
                                contentSelectionIntent.type = "application/*"
                                //  mime_type
                                contentSelectionIntent.putExtra(
                                    Intent.EXTRA_MIME_TYPES, acceptTypes
                                )
                            }
                        }
                    }
                    if (takePictureIntent != null) {
                        intentCamera = takePictureIntent
                        intentArray = arrayOf(intentCamera)
                    } else {
                        intentArray = arrayOf()
                    }
                    val chooserIntent =
                        Intent(Intent.ACTION_CHOOSER)
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择器")
                    // The camera is offered as an initial intent only for image requests, so a pdf
                    // request shows just the content picker.
                    if (typeStr == "image") {
                        chooserIntent.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS, intentArray
                        )
                    }

                    activity.startActivityForResult(chooserIntent, 1)
                }
            } else {
                // On denial the page's callback receives null, so the page is not left waiting for
                // a result.
                ToastUtils.showToast(activity, "授权失败")
                filePathCallback?.onReceiveValue(null)
            }
        }
        // Returning true tells the WebView that this client handles the chooser and will answer
        // filePathCallback itself.
        return true
    }

    // Opens a chooser for any file type
    fun openFileChooser(uploadMsg: ValueCallback<Uri?>) {
        // This builds an openable GET_CONTENT request for any MIME type, wrapped in a titled
        // chooser that uses request code 1.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        activity.startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            1
        )
    }

    /**
     * This variant builds the same any-type chooser under the title "File Browser".
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri?>, acceptType: String?) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        activity.startActivityForResult(
            Intent.createChooser(i, "File Browser"),
            1
        )
    }

    /**
     * This variant launches the same any-type chooser as the one-argument version, also under
     * request code 1.
     */
    override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        activity.startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            1
        )
    }
}
