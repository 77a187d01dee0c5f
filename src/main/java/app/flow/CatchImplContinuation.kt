package app.flow

import kotlinx.coroutines.flow.catch

/**
 * Collects [upstream] into [collector] and returns the exception thrown while collecting, or null.
 */
internal suspend fun <T> catchImpl(
    upstream: Flow<T>,
    collector: FlowCollector<T>
): Throwable? {
    // Returns the upstream exception that kotlinx's catch (its internal catchImpl) hands over,
    // null meaning no exception; exceptions from the collector are rethrown.
    var caught: Throwable? = null
    kotlinx.coroutines.flow.flow<T> {
        val down = this
        upstream.collect(object : FlowCollector<T> { override suspend fun emit(value: T) = down.emit(value) })
    }.catch { caught = it }.collect { collector.emit(it) }
    return caught
}
