/*
 * Dispatches coroutine blocks by posting them to one handler; delayed resumes post a ResumeTask
 * tied to the continuation's cancellation.
 */
package app.dispatch2

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The [HandlerDispatcher] that HandlerFactory creates: runs blocks and delayed resumes on [handler]. */
@OptIn(InternalCoroutinesApi::class)
internal class HandlerContext(val handler: Handler) : HandlerDispatcher() {

    /**
     * Returns itself, so even immediate dispatch posts to the handler.
     */
    override val immediate: MainCoroutineDispatcher get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = ResumeTask(continuation, this)
        // Capped at half of Long.MAX_VALUE so adding the current uptime cannot overflow.
        handler.postDelayed(task, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation(CancelCallbackAction(this, task))
    }
}
