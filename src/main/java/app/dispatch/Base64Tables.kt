package app.dispatch

object Base64Tables {
    /** The standard Base64 alphabet. */
    @JvmField
    val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()
}
