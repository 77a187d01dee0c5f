package app.flow

/**
 * Block Flow implementation that uses a lambda function.
 *
 * This class implements the Flow interface using a suspend lambda function
 * that receives a FlowCollector as its receiver.
 */
class BlockFlow2<T>(
    private val block: suspend FlowCollector<T>.() -> Unit
) : AbstractFlow<T>() {
    /**
     * Runs the block with this collector as receiver, so its emits reach it.
     */
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        block(collector)
    }
}
