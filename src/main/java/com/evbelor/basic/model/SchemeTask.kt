package com.evbelor.basic.model

import android.net.Uri
import app.router.SchemeCallback

data class SchemeTask(
    val originalScheme: String,
    val uri: Uri,
    val handlerKey: String?,
    val resultCallback: SchemeCallback?,
    val fromPush: Boolean = false
) {

    companion object {
        fun create(scheme: String, callback: SchemeCallback?): SchemeTask {
            // handlerKey ends up null when the string has no scheme, or a taiyi scheme has no
            // host.
            val uri = Uri.parse(scheme)
            // For the app's own scheme the host selects the handler, otherwise the scheme does
            val handlerKeyCandidate =
                if (uri.scheme == "taiyi") uri.host else uri.scheme
            // Tasks built here always keep fromPush false.
            return SchemeTask(scheme, uri, handlerKeyCandidate, callback)
        }
    }
}
