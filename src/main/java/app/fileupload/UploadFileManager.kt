package app.fileupload

import app.auth.TokenHolder
import app.dispatch.AppGlobals
import app.network.ClientFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

object UploadFileManager {

    /**
     * Returns at once; the listener is called later on an OkHttp dispatcher thread.
     */
    fun upload(
        file: File,
        bucketPrivate: Boolean,
        listener: UploadCallback,
        headers: LinkedHashMap<String, String>?,
        formFields: Map<String, String>?
    ) {
        val client = ClientFactory.newClientBuilder().build()
        val request = buildRequest(file, bucketPrivate, headers, formFields)
        val call = client.newCall(request)
        call.enqueue(ResponseCallback(listener))
    }

    fun buildRequest(
        file: File,
        bucketPrivate: Boolean,
        headers: Map<String, String>?,
        formFields: Map<String, String>?
    ): Request {
        // Extra form fields are appended after file, bizId and bucketType, so a repeated name
        // becomes an additional part.
        val b = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.absolutePath,
                RequestBody.create(MediaType.parse("multipart/form-data"), file))
            .addFormDataPart("bizId", TokenHolder.currentOperatorNo() ?: "-1")
            .addFormDataPart("bucketType", if (bucketPrivate) "private" else "public")
        formFields?.let { map ->
            map.forEach { (key, value) ->
                b.addFormDataPart(key, value)
            }
        }
        val body = b.build()
        val req = Request.Builder()
            .url(AppGlobals.networkConfig.fileUploadUrl)
            .post(body)
        // header() replaces any earlier value with the same name, so the last entry for a name
        // wins.
        headers?.let { map ->
            map.forEach { (key, value) ->
                req.header(key, value)
            }
        }
        return req.build()
    }

    /**
     * Emits once, with the body text or null, and runs the upload on the IO dispatcher.
     */
    fun uploadFile(file: File, bucketPrivate: Boolean): Flow<String?> =
        flow { emit(uploadFileSuspend(file, bucketPrivate)) }.flowOn(Dispatchers.IO)
}
