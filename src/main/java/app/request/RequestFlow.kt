package app.request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A flow that makes one request when collected and emits its answer. */
fun <T> requestFlow(block: suspend () -> T): Flow<T> = flow { emit(block()) }
