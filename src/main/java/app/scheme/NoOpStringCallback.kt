/*
 * String callback that ignores its argument, used where a read result is unneeded.
 */
package app.scheme

object NoOpStringCallback : Function1<String?, Unit> {
    override fun invoke(p1: String?) {}
}
