/*
 * Read-only list of enum constants that looks elements up by ordinal; Java serialization writes an
 * EnumEntriesSerialized in its place.
 */
package app.enumset

import java.io.Serializable

@Suppress("FakeEnumTypeParameter")
internal class EnumEntriesList<T : Enum<T>>(
    private val elements: Array<T>,
) : AbstractList<T>(), Serializable {
    private fun writeReplace(): Any = EnumEntriesSerialized(elements)

    override val size: Int
        get() = elements.size

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        // Relies on elements[i] having ordinal i; the identity check makes a constant whose
        // ordinal fits but is stored elsewhere return false.
        return ordinal in elements.indices && elements[ordinal] === element
    }

    /**
     * Out of range, e.g. index 5 on 3 entries, throws with "index: 5, size: 3".
     */
    override fun get(index: Int): T = elements.getOrElse(index) { throw IndexOutOfBoundsException("index: $index, size: ${size}") }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in elements.indices && elements[ordinal] === element) ordinal else -1
    }

    /**
     * indexOf only yields the ordinal or -1, so both searches agree.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
