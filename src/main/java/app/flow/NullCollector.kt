package app.flow

/**
 * Null collector that throws a NullPointerException when emitting values.
 *
 * This class implements the FlowCollector interface but throws an exception when emit is called.
 */
internal class NullCollector : FlowCollector<Any?> {
    /**
     * Every emit throws, so any value reaching this collector fails.
     */
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
