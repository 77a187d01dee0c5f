/*
 * Boolean callback that ignores its argument, used where a read result is unneeded.
 */
package app.scheme

object NoOpBooleanCallback : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {}
}
