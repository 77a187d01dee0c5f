package coroutines

/**
 * Base class for [Context.Element.key] implementations that are derived from another [baseKey].
 *
 * [safeCast] attempts to cast an element to [E], returning `null` when the element is not of that type.
 */
abstract class KeyBase<BE : Context.Element, E : Context.Element>(
    baseKey: Context.Key<BE>,
    val safeCast: (element: Context.Element) -> E?
) : Context.Key<E> {
    /**
     * Key at the top of the chain of keys that starts with the given base key.
     */
    val topmostKey: Context.Key<*> = if (baseKey is KeyBase<*, *>) baseKey.topmostKey else baseKey
}
