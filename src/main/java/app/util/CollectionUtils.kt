package app.util

/** Collection helpers. */
object CollectionUtils {
    /** The array's elements, in order, in a new list. */
    @JvmStatic
    fun <T> toList(array: Array<T>): ArrayList<T> = ArrayList(array.asList())
}
