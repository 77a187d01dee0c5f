package app.flow

import kotlin.jvm.internal.Ref

/**
 * Collector that catches exceptions and stores them in a holder.
 *
 * This class wraps another FlowCollector and catches any
 * exceptions that occur during emission, storing the exception
 * in an ObjectRef for later retrieval.
 */
class CatchingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val errorHolder: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            // Stores the exception before rethrowing so the holder's owner can inspect it, while
            // emission still aborts.
            errorHolder.element = e
            throw e
        }
    }
}
