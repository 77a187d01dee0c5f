package app.flow

/**
 * Flow that catches exceptions and invokes a handler.
 *
 * This class implements the Flow interface and wraps another Flow,
 * catching any exceptions that occur during collection and invoking
 * a handler function with the exception.
 */
class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val handler: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {

    /**
     * Collects values from the upstream Flow, catching any exceptions.
     *
     * @param collector The collector to emit values to
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Only a throwable returned by catchImpl reaches the handler; normal completion skips it.
        // The collector is the handler's receiver, so it may emit.
        val throwable = catchImpl(upstream, collector)

        if (throwable != null) {
            handler.invoke(collector, throwable)
        }
    }
}
