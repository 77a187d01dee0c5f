package codec

/**
 * The push payload format: the transmit message carries Base64 text of the UTF-8 JSON
 * (PushOriginalData, whose pushExtra is again Base64 of the PushExtras JSON). Callers Base64-decode
 * and hand the bytes here; this turns them back into the JSON text.
 */
object PayloadCodec {
    /** The JSON text of the Base64-decoded payload bytes (UTF-8). */
    @JvmStatic
    fun decode(bytes: ByteArray): String {
        return String(bytes, Charsets.UTF_8)
    }

    /** A transmit payload worth decoding: present and not blank. */
    @JvmStatic
    fun isEncoded(payload: ByteArray?): Boolean {
        return payload != null && String(payload, Charsets.UTF_8).isNotBlank()
    }

    /** An action URL worth routing: not blank. */
    @JvmStatic
    fun isValid(url: String?): Boolean {
        return !url.isNullOrBlank()
    }
}
