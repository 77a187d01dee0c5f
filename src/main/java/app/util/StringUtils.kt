package app.util

/** String checks the short-video observers use on error messages. */
object StringUtils {
    /** Whether [text] holds [part]; a null [text] holds nothing. */
    @JvmStatic
    fun contains(text: String?, part: String, ignoreCase: Boolean): Boolean =
        text?.contains(part, ignoreCase) ?: false
}
