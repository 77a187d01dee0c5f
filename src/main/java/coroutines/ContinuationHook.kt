package coroutines

/**
 * Interceptor of coroutine continuations.
 *
 * Its companion object is the key of the interceptor in a [Context].
 */
interface ContinuationHook : Context.Element {
    /**
     * Key for the [ContinuationHook] instance in the coroutine context.
     */
    companion object Key : Context.Key<ContinuationHook>

    /**
     * Returns continuation that wraps the original [continuation], thus intercepting
     * all resumptions.
     */
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * A notification that the [continuation] is no longer intercepted and will not be used anymore.
     */
    fun releaseInterceptedContinuation(continuation: Continuation<*>) = Unit
}
