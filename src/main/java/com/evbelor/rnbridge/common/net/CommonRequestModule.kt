package com.evbelor.rnbridge.common.net

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** The request native module ModulePackage(1) registers for the pages (JS name CommonRequestModule); its request pieces (postCoroutine, putCoroutine, uploadCoroutine, uploadPublicFileCoroutine) wait for network.RequestCoroutine and app.fileupload.FileUploader. */
class CommonRequestModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = "CommonRequestModule"
}
