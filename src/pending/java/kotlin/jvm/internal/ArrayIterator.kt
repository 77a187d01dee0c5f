/*
 * Iterates an array front to back. Reading past the end restores the index and throws
 * NoSuchElementException, so repeated calls keep failing the same way.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

class ArrayIterator<out T>(val array: Array<out T>) : Iterator<T> {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T{
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--;
            throw NoSuchElementException(e.message)
        }
    }
}
