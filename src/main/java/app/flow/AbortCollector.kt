/*
 * Stores each emitted value in the holder, then throws AbortFlowException to stop collecting.
 */
package app.flow

import kotlin.jvm.internal.Ref

class AbortCollector(
    private val valueHolder: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        valueHolder.element = value
        throw AbortFlowException(this)
    }
}
