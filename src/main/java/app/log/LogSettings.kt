/*
 * Global mutable logging settings: an enabled flag, an output directory and a tag.
 */
package app.log

object LogSettings {
    @JvmField
    var enabled: Boolean = true

    @JvmField
    var directory: String? = null

    @JvmField
    var tag: String? = null
}
