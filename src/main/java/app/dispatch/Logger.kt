package app.dispatch

import app.basic.cache.BasicDataStore

/** Holds the "_network_cache" store that BasicModuleInit opens at start. */
object Logger {
    lateinit var cacheFile: BasicDataStore

    fun init(store: BasicDataStore) {
        cacheFile = store
    }
}
