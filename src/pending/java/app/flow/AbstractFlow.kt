package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector

@Suppress("UNCHECKED_CAST")
abstract class AbstractFlow<T> : Flow<T>{
    /**
     * Assumes this is a SafeFlow; any other subclass fails the cast.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // Runs even if the block throws.
            safeCollector.releaseIntercepted()
        }
    }
}
