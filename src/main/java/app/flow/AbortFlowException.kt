package app.flow

import kotlinx.coroutines.CancellationException

/**
 * Thrown by [AbortCollector] to stop collection once it has its value; [owner] is the collector
 * that threw it. As a CancellationException it ends the collection without counting as a failure.
 */
class AbortFlowException(@Transient val owner: Any) :
    CancellationException("Flow was aborted, no more elements needed")
