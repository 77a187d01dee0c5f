package coroutines

/**
 * Persistent context for the coroutine. It is an indexed set of [Element] instances.
 * An indexed set is a mix between a set and a map.
 * Every element in this set has a unique [Key].
 */
interface Context {
    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    public operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    public operator fun plus(context: Context): Context =
        if (context === EmptyContext) this else
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // When the new element replaced the only remaining entry, the element alone is the
                // result, with no pair around an empty context.
                if (removed === EmptyContext) element else {
                    // the interceptor is taken out and combined apart from the remaining elements
                    val interceptor = removed[ContinuationHook]
                    // Re-wrapping the interceptor as the outermost pair keeps it from being buried
                    // under each newly added element.
                    if (interceptor == null) ContextPair(element, removed) else {
                        val left = removed.minusKey(ContinuationHook)
                        // Avoids pairing the element with an empty context when the interceptor
                        // was the only remaining entry.
                        if (left === EmptyContext) ContextPair(interceptor, element) else
                            ContextPair(interceptor, ContextPair(element, left))
                    }
                }
            }

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    public fun minusKey(key: Key<*>): Context

    /**
     * Key for the elements of [Context]. [E] is a type of element with this key.
     */
    public interface Key<E : Element>

    /**
     * An element of the [Context]. An element of the context is a context by itself.
     */
    public interface Element : Context {
        /**
         * A key of this coroutine context element.
         */
        public val key: Key<*>

        /**
         * Keys are compared with equals, so a match is exactly the key this element was created
         * with.
         */
        public override operator fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Removing its own key leaves nothing, so this returns the shared EmptyContext that plus
         * checks by identity.
         */
        public override fun minusKey(key: Key<*>): Context =
            if (this.key == key) EmptyContext else this
    }
}
