package app.download

import dg.`h_2$a_2$a`
import dg.d
import java.io.Serializable

class CallbackRunnable(private val clientOrCall: Any?, private val urlOrCallback: Any?, private val pathOrError: Serializable?, private val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            0 -> (clientOrCall as DownloadClient).listener.onComplete(urlOrCallback as String, pathOrError as String)
            else -> {
                val call = (clientOrCall as `h_2$a_2$a`).`this$0`
                (urlOrCallback as d).b(call, pathOrError as Throwable)
            }
        }
    }
}
