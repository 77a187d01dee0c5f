package codec

/** Standard Base64: alphabet to 0..63, '=' to -2, any other byte to -1. */
object Base64Codec {
    @JvmField
    val decodeTable = IntArray(256) { -1 }.also { table ->
        app.dispatch.Base64Tables.ALPHABET.forEachIndexed { i, c -> table[c.code] = i }
        table['='.code] = -2
    }
}
