/*
 * Delivers a result when run. Tag 0 reads its arguments as DownloadClient, URL and saved path and
 * calls the listener's onSuccess. Any other tag reads them as a Retrofit Call, Callback and
 * Throwable and calls onFailure. Mismatched arguments throw ClassCastException.
 */
package app.download

import retrofit2.Call
import retrofit2.Callback
import java.io.Serializable

class CallbackRunnable(private val clientOrCall: Any?, private val urlOrCallback: Any?, private val pathOrError: Serializable?, private val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            0 -> (clientOrCall as DownloadClient).listener.onSuccess(urlOrCallback as String, pathOrError as String)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val call = clientOrCall as Call<Any?>
                @Suppress("UNCHECKED_CAST")
                (urlOrCallback as Callback<Any?>).onFailure(call, pathOrError as Throwable)
            }
        }
    }
}
