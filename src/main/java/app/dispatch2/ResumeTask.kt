package app.dispatch2

import ve.h_2

private class ResumeTask(
        @JvmField private val continuation: h_2<Unit>,
        @JvmField private val context: HandlerContext,
) : Runnable {
    override fun run() {
        // Runs when the handler executes this task, calling `o` on the context with Unit and the
        // continuation as receiver.
        with(continuation) { context.o(Unit) }
    }
}
