/*
 * Drops CachedNews's data store, cached key and cached value, whatever number is passed.
 */
package app.scheme

object PushCacheReset : Function1<Number, Unit> {
    override fun invoke(p1: Number) {
        p1.toLong()
        CachedNews.dataStore = null
        CachedNews.cachedKey = null
        CachedNews.cachedValue = null
    }
}
