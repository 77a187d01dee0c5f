package app.dispatch

import app.basic.cache.BasicDataStore
import app.log.AppLogger

/** Holds the "_network_cache" store that BasicModuleInit opens at start. */
object Logger {
    lateinit var cacheFile: BasicDataStore

    fun init(store: BasicDataStore) {
        cacheFile = store
    }

    /** A line in the app's log file. */
    fun log(msg: String) {
        AppLogger.log(AppLogger.LogCategory.FILE, "Logger", msg, null)
    }
}
