package app.flow

import kotlin.jvm.internal.Ref

/**
 * Typed extension function for Flow that returns the first value and then cancels.
 *
 * This function collects values from the Flow until the first value is emitted,
 * then throws an AbortFlowException to stop collection.
 *
 * @return The first value emitted by the Flow
 */
suspend fun <T> Flow<T>.first(): T {
    // Create a holder to store the first value
    val valueHolder = Ref.ObjectRef<Any?>()

    // Only AbortFlowException is swallowed. A flow that finishes without emitting throws
    // NoSuchElementException.
    try {
        // Collect values from the upstream flow
        this.collect(AbortCollector(valueHolder))
        throw NoSuchElementException("Expected at least one element")
    } catch (_: AbortFlowException) {
        // Ignore the exception - this is expected when we get the first value
    }

    // Return the first value
    @Suppress("UNCHECKED_CAST")
    return valueHolder.element as T
}
