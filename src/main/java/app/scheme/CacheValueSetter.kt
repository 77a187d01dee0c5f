/*
 * Saves the value to CachedNews, marks it loaded, then forwards it to any pending callback.
 */
package app.scheme

object CacheValueSetter : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        CachedNews.cachedValue = p1
        CachedNews.loaded = true
        CachedNews.pendingCallback?.invoke(p1)
    }
}
