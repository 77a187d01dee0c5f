package app.fileupload

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallbackContinuation(private val cnt: CancellableContinuation<Response>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Transport failures surface as the IOException at the suspension point.
        cnt.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // If the coroutine was already cancelled, this lambda gets the cancellation cause, prints it
        // and closes the undelivered response.
        cnt.resume(response) { it.printStackTrace(); response.close() }
    }
}
