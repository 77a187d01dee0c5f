package coroutines

/**
 * Base class for [Context.Element] implementations, holding the element's [key] and defining a fold function.
 */
abstract class ElementBase(override val key: Context.Key<*>) : Context.Element {
    /**
     * A lone element is a one-item context, so folding applies operation exactly once.
     */
    override fun <R> fold(initial: R, operation: (R, Context.Element) -> R): R =
        operation(initial, this)
}
