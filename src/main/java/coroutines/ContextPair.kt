package coroutines

/**
 * A [Context] of one [element] added on top of the [left] context, as built by [Context.plus].
 * Lookups check [element] first, then walk down [left].
 */
internal class ContextPair(
    private val element: Context.Element,
    private val left: Context
) : Context {
    override fun <E : Context.Element> get(key: Context.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is ContextPair) cur = next else return next[key]
        }
    }

    /**
     * Folds [left] first and [element] last, so elements are visited in the order they were added.
     */
    override fun <R> fold(initial: R, operation: (R, Context.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Context.Key<*>): Context {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> ContextPair(element, newLeft)
        }
    }
}
