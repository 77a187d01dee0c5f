package app.dispatch2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi

internal class ResumeTask(
        private val continuation: CancellableContinuation<Unit>,
        private val context: HandlerContext,
) : Runnable {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        // Runs when the handler executes this task, calling `resumeUndispatched` on the context with Unit and the
        // continuation as receiver.
        with(continuation) { this@ResumeTask.context.resumeUndispatched(Unit) }
    }
}
