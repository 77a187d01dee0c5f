package app.web

import android.os.Handler
import android.os.Looper

/**
 * The main-thread Handler the web pages and the JS bridge post their WebView calls to (JS from the
 * bridge thread, back-key hooks, page-link answers).
 */
object HandlerProvider {
    val handler: Handler = Handler(Looper.getMainLooper())
}
