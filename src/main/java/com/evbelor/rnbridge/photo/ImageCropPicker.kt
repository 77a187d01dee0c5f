/*
 * A React Native bridge module, registered to JavaScript as "ImageCropPicker", that opens the
 * camera or photo album and deletes picked files afterwards. openCamera and openPicker copy the
 * recognised keys of the JavaScript options map into a JSON string and pass it to ImageUtils.
 * Results come back through CUIImageListener callbacks: a selection goes through callImageSuccess,
 * which resolves the promise, and a cancel rejects it. Every method except getName and openCropper
 * rejects when there is no current activity. clean deletes the cache subfolder named by getTmpDir,
 * and cleanSingle deletes any path it is given.
 */
package com.evbelor.rnbridge.photo

import android.Manifest
import app.imagepicker.CUIImageListener
import app.imagepicker.ImageUtils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.evbelor.commonui.model.CUIImageVO
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class ImageCropPicker(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    /**
     * When multiple is true the result is an array with one map per image; otherwise it is a
     * single map built from the first element only. A null list resolves an empty array or an
     * empty map rather than rejecting.
     */
    private fun callImageSuccess(
        promise: Promise,
        multiple: Boolean,
        pickResults: List<CUIImageVO>?
    ) {
        if (multiple) {
            val result: WritableArray = WritableNativeArray()
            if (pickResults != null) {
                for (vo in pickResults) {
                    var image: WritableMap = WritableNativeMap()
                    image.putString("path", "file://" + vo.path)
                    image.putInt("width", vo.width)
                    image.putInt("height", vo.height)
                    image.putInt("size", vo.size.toInt())
                    image.putString("data", vo.base64)
                    result.pushMap(image)
                }
            }
            promise.resolve(result)
        } else {
            val result: WritableMap = WritableNativeMap()
            if (pickResults != null) {
                // Only index 0 is read. The ?. fallbacks give width and height 400 and size 0 when
                // that element is null.
                result.putString("path", "file://" + pickResults.get(0)?.path)
                result.putInt("width", pickResults.get(0)?.width ?: 400)
                result.putInt("height", pickResults.get(0)?.height ?: 400)
                result.putInt("size", pickResults.get(0)?.size?.toInt() ?: 0)
                result.putString(
                    "data",
                    if (pickResults.get(0) != null) pickResults.get(0).base64 else null
                )
            }
            promise.resolve(result)
        }
    }

    /**
     * The result is the activity's cacheDir plus a fixed subfolder, or null when there is no
     * current activity; clean deletes exactly this directory.
     */
    private fun getTmpDir(): String? {
        val activity = currentActivity
        return activity?.let { it.cacheDir.toString() + "/" + "react-native-example-image" }
    }

    @ReactMethod
    fun clean(promise: Promise) {
        val activity = currentActivity
        if (activity == null) {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist")
            return
        }
        // Children are deleted first because File.delete removes a directory only when it is
        // empty.
        val cleanupRoot = getTmpDir()
        if (cleanupRoot != null) {
            val cleanupDir = File(cleanupRoot)
            if (cleanupDir.exists()) {
                if (cleanupDir.isDirectory) {
                    for (child in cleanupDir.listFiles()) {
                        child.deleteRecursively()
                    }
                }
                cleanupDir.delete()
            }
        }
        // The promise resolves with null whether or not anything existed or was deleted, because
        // the delete results are not checked.
        promise.resolve(null)
    }

    @ReactMethod
    fun cleanSingle(pathToDelete: String, promise: Promise) {
        // The empty-path check runs before the activity check, so an empty path is rejected even
        // when there is no activity.
        if (pathToDelete.length == 0) {
            promise.reject("E_ERROR_WHILE_CLEANING_FILES", "Cannot cleanup empty path")
            return
        }
        val activity = currentActivity
        if (activity == null) {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist")
            return
        }
        var path: String = pathToDelete
        if (pathToDelete.startsWith("file://")) {
            path = pathToDelete.substring(7)
        }
        val file = File(path)
        if (file.exists()) {
            if (file.isDirectory) {
                for (child in file.listFiles()) {
                    child.deleteRecursively()
                }
            }
            file.delete()
        }
        promise.resolve(null)
    }

    /**
     * JavaScript looks up the module under this name.
     */
    override fun getName(): String {
        return "ImageCropPicker"
    }

    @ReactMethod
    fun openCamera(options: ReadableMap, promise: Promise) {
        // When both keys are present, "cropping" takes priority over "crop"; keys that are not
        // recognised never reach ImageUtils.
        val opt: JSONObject = JSONObject()
        if (options.hasKey("mediaType")) {
            opt.put("mediaType", options.getString("mediaType"))
        }
        if (options.hasKey("cropping")) {
            opt.put("crop", options.getBoolean("cropping"))
        } else if (options.hasKey("crop")) {
            opt.put("crop", options.getBoolean("crop"))
        }
        val activity = currentActivity
        if (activity == null) {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist")
            return
        }

        // The camera result is always treated as a single image (multiple = false), so only its
        // first element reaches JavaScript.
        ImageUtils.openCamera(activity, opt.toString(), false, object : CUIImageListener {
            override fun onImagesSelected(pickResults: ArrayList<CUIImageVO>) {
                if (options.hasKey("count")) {
                    options.getInt("count")
                }
                callImageSuccess(promise, false, pickResults as List<CUIImageVO>?)
            }

            override fun cancel() {
                promise.reject("E_PICKER_CANCELLED", "User cancelled image selection")
            }
        })
    }

    @ReactMethod
    fun openCropper(options: ReadableMap, promise: Promise) {
    }

    @ReactMethod
    fun openPicker(options: ReadableMap, promise: Promise) {
        val opt: JSONObject = JSONObject()
        if (options.hasKey("mediaType")) {
            opt.put("mediaType", options.getString("mediaType"))
        }
        if (options.hasKey("cropping")) {
            opt.put("crop", options.getBoolean("cropping"))
        } else if (options.hasKey("crop")) {
            opt.put("crop", options.getBoolean("crop"))
        }
        // multiple defaults to false. count equals maxFiles only when multiple is true; for
        // example, {multiple:false, maxFiles:5} gives count 1.
        val multiple = if (options.hasKey("multiple")) options.getBoolean("multiple") else false
        if (multiple && options.hasKey("maxFiles")) {
            opt.put("count", options.getInt("maxFiles"))
        } else {
            opt.put("count", 1)
        }
        // When the key is absent, compressionRate is simply left out of the JSON.
        if (options.hasKey("compressionRate")) {
            opt.put("compressionRate", options.getDouble("compressionRate"))
        }
        val activity = currentActivity
        if (activity == null) {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist")
            return
        }
        ImageUtils.openAlbum(activity, opt.toString(), false, object : CUIImageListener {
            override fun onImagesSelected(pickResults: ArrayList<CUIImageVO>) {
                // The multiple value captured in this closure decides whether JavaScript receives
                // an array or a single map.
                callImageSuccess(promise, multiple, pickResults)
            }

            override fun cancel() {
                // A cancel surfaces in JavaScript as a rejected promise with code
                // E_PICKER_CANCELLED, not as an empty result.
                promise.reject("E_PICKER_CANCELLED", "User cancelled image selection")
            }
        })
    }
}
