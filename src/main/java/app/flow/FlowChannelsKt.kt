/*
 * Forwards each channel element to the collector until the channel closes.
 */
package app.flow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <T> emitAllImpl(
    collector: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    consume: Boolean
) {
    var t: Throwable? = null
    try {
        for (value in channel) {
            collector.emit(value)
        }
    } catch (e: Throwable) {
        t = e
        throw e
    } finally {
        // When consume is set and receiving or emitting throws, the channel is cancelled with that
        // cancellation, or with a new CancellationException whose cause is the failure.
        if (consume && t != null) {
            if (t is CancellationException) {
                channel.cancel(t)
            } else {
                val e = CancellationException("Channel was consumed, consumer had failed").also {
                    it.initCause(t)
                }
                channel.cancel(e)
            }
        }
    }
    // Reached only on normal completion.
    if (consume) {
        channel.cancel(null)
    }
}
