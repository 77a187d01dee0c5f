/*
 * Minimal cold stream contract: values arrive through a suspending collect.
 */
package app.flow

interface Flow<out T> {
    suspend fun collect(collector: FlowCollector<T>)
}
