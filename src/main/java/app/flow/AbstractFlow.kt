package app.flow

@Suppress("UNCHECKED_CAST")
abstract class AbstractFlow<T> : Flow<T>{
    /**
     * Assumes this is a BlockFlow2 (the SafeFlow); any other subclass fails the cast.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        // kotlinx's flow builder wraps its collector in a SafeCollector and releases it afterwards,
        // even if the block throws.
        kotlinx.coroutines.flow.flow<T> {
            val safeCollector = this
            (this@AbstractFlow as BlockFlow2<T>).collectSafely(object : FlowCollector<T> {
                override suspend fun emit(value: T) = safeCollector.emit(value)
            })
        }.collect { collector.emit(it) }
    }

    abstract suspend fun collectSafely(collector: FlowCollector<T>)
}
