package netlog

import app.log.AppLogger
import okhttp3.logging.HttpLoggingInterceptor

/** HTTP log lines go to the app log. */
class NetworkLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        AppLogger.log(AppLogger.LogCategory.DEBUG, "Network", message, null)
    }
}
