package app.scheme

import app.basic.cache.BasicDataStore

/** The signed-in user's push cache ("_push_data_cache" + operatorNo) and the values read from it. */
object CachedNews {
    var dataStore: BasicDataStore? = null
    var cachedKey: String? = null
    var cachedValue: String? = null
    var loaded = false
    var pendingCallback: ((String?) -> Unit)? = null
}
