/*
 * Process-wide flag set when a legacy scheme requests the t6proSearch page.
 */
package app.scheme

object SearchFlags {
    var t6proSearch: Boolean = false
}
