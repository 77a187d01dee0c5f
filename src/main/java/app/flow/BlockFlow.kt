/*
 * Base for channel-backed flows that holds the producer block and passes context, capacity and
 * overflow policy to the internal ChannelFlow. toString shows the block first.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

abstract class BlockFlow<T> constructor(
    protected val block2: suspend (ProducerScope<T>) -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun toString(): String = "block[$block2] -> ${super.toString()}"
}
