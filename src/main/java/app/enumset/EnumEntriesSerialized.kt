/*
 * Serialized form of EnumEntriesList that keeps only the enum class and rebuilds the list from
 * that class's constants on read.
 */
package app.enumset

import java.io.Serializable

@Suppress("FakeEnumTypeParameter")
internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>): Serializable  {

    internal val enumClass: Class<E> = entries::class.java.componentType as Class<E>

    private fun readResolve(): Any =  EnumEntriesList(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID = 0L
    }
}
