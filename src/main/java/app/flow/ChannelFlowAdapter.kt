/*
 * Each collector opens its own broadcast subscription and drains it until it ends.
 */
package app.flow

import kotlinx.coroutines.channels.BroadcastChannel

class ChannelFlowAdapter<T>(private val channel: BroadcastChannel<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val sc = channel.openSubscription()
        emitAllImpl(collector, sc, true)
    }
}
