package app.helper

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one onceTime result per call; loopDelay is passed straight through.
 */
suspend fun FlowCollector<Any?>.loopPullEnterRoom(loopDelay: Long) =
    emit(
        ApiRepository.onceTime(loopDelay)
    )
