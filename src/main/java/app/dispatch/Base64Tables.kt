package app.dispatch

object Base64Tables {
    /** The standard Base64 alphabet. */
    @JvmField
    val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()

    /** Writes msg to the debug log when show is set. */
    @JvmStatic
    fun log(msg: String, show: Boolean) {
        if (show) android.util.Log.d("Base64Tables", msg)
    }
}
