/*
 * Cancellation callback that removes its pending task from the context's handler, whatever the
 * cause.
 */
package app.dispatch2

internal class CancelCallbackAction(
        private val context: HandlerContext,
        private val task: Runnable,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        context.handler.removeCallbacks(task)
    }
}
