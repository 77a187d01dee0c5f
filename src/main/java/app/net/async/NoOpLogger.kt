package app.net.async

import okhttp3.logging.HttpLoggingInterceptor

/**
 * A [HttpLoggingInterceptor.Logger] that silently discards all log output.
 */
class NoOpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {}
}
