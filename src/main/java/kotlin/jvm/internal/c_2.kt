package kotlin.jvm.internal

/**
 * Implementers must also supply a() returning a Class object.
 */
interface c_2 : se.d {
    fun a(): Class<*>
}
