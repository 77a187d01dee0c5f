/*
 * Receiver side of Flow: collect calls emit once per value.
 */
package app.flow

interface FlowCollector<in T> {
    suspend fun emit(value: T)
}
