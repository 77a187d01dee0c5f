package app.fileupload

import app.network.ClientFactory
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response

suspend fun uploadFileSuspend(file: File, bucketPrivate: Boolean): String? {
    val client = ClientFactory.newClientBuilder().build()
    val req = UploadFileManager.buildRequest(file, bucketPrivate, null, null)
    val call = client.newCall(req)
    val resp = suspendCancellableCoroutine<Response> { cnt ->
        cnt.invokeOnCancellation { call.cancel() }
        call.enqueue(CallbackContinuation(cnt))
    }
    // Returns the raw body text, or null when there is none.
    return resp.body()?.string()
}
