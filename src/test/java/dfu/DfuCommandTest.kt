/*
 * Checks the byte layout of the firmware-update start command and the parsing of a response. A
 * 16-byte parameter block follows opcode 1 for 17 bytes in all, and null parameters still give 17
 * bytes of zeros after the opcode.
 */
package dfu

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The firmware update's start command (opcode 1 and 16 parameter bytes) and the parse of the band's answer. */
@RunWith(RobolectricTestRunner::class)
class DfuCommandTest {

    @Test
    fun startCommandAndItsResponse() {
        val params = ByteArray(16) { (it + 1).toByte() }
        assertArrayEquals(byteArrayOf(1) + params, StartDfuCmd(params).toBytes())
        assertArrayEquals(ByteArray(17).also { it[0] = 1 }, StartDfuCmd(null).toBytes())

        // The expected layout is opcode, request id, status, then the remaining bytes as params.
        val response = DfuNormalResponse.parse(byteArrayOf(0x10, 0x01, 0x01, 0x34, 0x12))!!
        assertEquals(0x10, response.opcode)
        assertEquals(0x01, response.requestId)
        assertEquals(1, response.status.toInt())
        assertArrayEquals(byteArrayOf(0x34, 0x12), response.params)
        // Two bytes carry no status, and the parser returns null for them.
        assertNull(DfuNormalResponse.parse(byteArrayOf(0x10, 0x01)))
    }
}
