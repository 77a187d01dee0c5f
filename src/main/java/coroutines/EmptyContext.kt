/*
 * The empty context is a singleton: lookups return null, fold returns the initial value, and plus
 * returns the other context.
 */
package coroutines

import java.io.Serializable

object EmptyContext : Context, Serializable {
    private const val serialVersionUID: Long = 0
    /**
     * Deserialization yields this same instance, so identity checks against EmptyContext still
     * hold.
     */
    private fun readResolve(): Any = EmptyContext

    public override fun <E : Context.Element> get(key: Context.Key<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, Context.Element) -> R): R = initial
    public override fun plus(context: Context): Context = context
    public override fun minusKey(key: Context.Key<*>): Context = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyCoroutineContext"
}
