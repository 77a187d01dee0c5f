/*
 * Stores each string it receives as CachedNews's cached key, null included.
 */
package app.scheme

object CacheKeySetter : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        CachedNews.cachedKey = p1
    }
}
