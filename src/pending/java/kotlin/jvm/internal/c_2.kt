/*
 * Declares a KDeclarationContainer that also exposes a() returning a Class.
 */
package kotlin.jvm.internal

interface c_2 : kotlin.reflect.KDeclarationContainer {
    fun a(): Class<*>
}
