package app.flow

import pelladex.store.HashUtil

/**
 * Collects [upstream] into [collector] and returns the exception thrown while collecting, or null.
 */
internal suspend fun <T> catchImpl(
    upstream: Flow<T>,
    collector: FlowCollector<T>
): Throwable? {
    // Returns HashUtil.catchImpl's result unchanged, null meaning no exception.
    return HashUtil.catchImpl(upstream, collector)
}
