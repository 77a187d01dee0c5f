/*
 * Rewrites each outgoing request before it is sent. It sets fresh token and time headers, and for
 * hosts outside the file gateway it adds an eight-digit HMAC-SHA1 code over the current minute. It
 * can also replace the body with its AES ciphertext in Base64. The HMAC key is the POST body text
 * or GET query string followed by the configured secret. readRequestBody feeds both the signing
 * step and the encryption step, and both read the original request, not the rewritten one.
 */
package app.net.async

import app.auth.TokenHolder
import crypto.AesKeyHolder
import app.dispatch.AppGlobals
import app.dispatch.Base64Tables
import java.io.IOException
import java.lang.reflect.UndeclaredThrowableException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * An [Interceptor] that appends token, time and signing headers to every request.
 *
 * Requests to the file gateway are not signed. If a request has no readable body
 * or query, it is passed on without signing headers. When the `X-MOBILE-Encrypt`
 * header is "true", the body is AES-encrypted and sent Base64-encoded.
 */
class SigningInterceptor : Interceptor {

    companion object {
        /**
         * Attempt to read the UTF-8 text body of a request.
         *
         * @return the body as a [String], or `null` if the body is absent or unreadable
         */
        @JvmStatic
        fun readRequestBody(request: Request): String? {
            return try {
                val copied = request.newBuilder().build()
                // A request without a body, such as a GET, yields null here, as does any
                // IOException while the body is written into the buffer.
                val body = copied.body() ?: return null
                val buffer = Buffer()
                body.writeTo(buffer)
                buffer.readString(Charsets.UTF_8)
            } catch (e: IOException) {
                null
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val encryptFlag = original.header("X-MOBILE-Encrypt")
        val hostUrl = original.url().toString()
        // A host without the gateway suffix (e.g. this machine) is kept whole.
        val baseUrl = hostUrl.substringBefore(".medapp.example")

        // Replace the token and request time headers.
        val withHeaders: Request.Builder = chain.request().newBuilder()
            .removeHeader("X-MOBILE-Token")
            .removeHeader("request_time")

        // The old token and time headers were removed first, so each request carries exactly one
        // of each; a missing session key becomes an empty token.
        withHeaders.addHeader("X-MOBILE-Token", TokenHolder.currentSessionKey() ?: "")
        withHeaders.addHeader("request_time", System.currentTimeMillis().toString())
        withHeaders.addHeader("timestamp", System.currentTimeMillis().toString())

        // baseUrl keeps only what precedes the host suffix, so for a gateway URL the path is
        // dropped. Re-appending the suffix then leaves just scheme and host, which the
        // whole-string match requires; matching URLs skip signing entirely.
        if (!Pattern.matches("https://file-gw.*.medapp.example", baseUrl + ".medapp.example")) {
            // POST signs the body text, GET signs the query string.
            val bodyText = when {
                original.method().uppercase() == "POST" -> readRequestBody(original)
                original.method().uppercase() == "GET" -> original.url().query()
                else -> null
            }

            // A null text (a POST without a readable body, a GET without a query, or any other
            // method) leaves the request without sign and appKey headers.
            if (bodyText != null) {
                // Append the signing secret to build the HMAC key.
                val concatenated = StringBuilder(bodyText)
                    .append(AppGlobals.networkConfig.signSecret)
                    .toString()

                val timestampMs = System.currentTimeMillis() - 0
                // Milliseconds become whole minutes since the epoch: 125,000 ms is 125 s, which
                // gives step 2, so the code changes once a minute.
                val step = TimeUnit.SECONDS.toMinutes(timestampMs / TimeUnit.SECONDS.toMillis(1))

                val keyBytes = concatenated.toByteArray(StandardCharsets.UTF_8)
                val messageBytes = ByteBuffer.allocate(8).putLong(step).array()

                // -----------------------------------------------------------------------
                // TOTP-style code: HMAC-SHA1 of the minute step, truncated to 8 digits
                // -----------------------------------------------------------------------
                val hmacRaw = try {
                    val mac = Mac.getInstance("HmacSHA1")
                    mac.init(SecretKeySpec(keyBytes, "RAW"))
                    mac.doFinal(messageBytes)
                } catch (e: GeneralSecurityException) {
                    throw UndeclaredThrowableException(e)
                }

                // The low four bits of the last byte pick an offset from 0 to 15; a SHA-1 MAC has
                // 20 bytes, so offset + 3 stays within it.
                val offset = hmacRaw[hmacRaw.size - 1].toInt() and 0x0F
                // Masking the first byte with 0x7F clears the sign bit, so the 31-bit value is
                // never negative before the modulo.
                val truncated = ((hmacRaw[offset].toInt() and 0x7F) shl 24) or
                        ((hmacRaw[offset + 1].toInt() and 0xFF) shl 16) or
                        ((hmacRaw[offset + 2].toInt() and 0xFF) shl 8) or
                        (hmacRaw[offset + 3].toInt() and 0xFF)
                val Sig: Long = truncated.toLong() % 100000000L

                val Sstr = StringBuilder(Sig.toString())
                // Left-pads with zeros to eight digits, so 1234567 is sent as 01234567.
                while (Sstr.length < 8L) {
                    Sstr.insert(0, '0')
                }

                withHeaders.addHeader("sign", Sstr.toString())
                withHeaders.addHeader("appKey", AppGlobals.networkConfig.signKey)
            }
        }

        // -----------------------------------------------------------------------
        // If the encrypt flag is "true", AES-encrypt the body payload (sent as is without a key).
        // -----------------------------------------------------------------------
        if (encryptFlag == "true") {
            val originalBody = readRequestBody(original)
            // Without a body or a key the request goes on unencrypted, keeping the signing headers
            // already added.
            if (originalBody != null && AesKeyHolder.secretKey != null) {
                val mediaType = MediaType.parse("application/json")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, AesKeyHolder.secretKey)
                // PKCS5 padding makes the ciphertext a whole number of 16-byte AES blocks, so a
                // 15-byte body gives 16 bytes and a 16-byte body gives 32.
                val encryptedBytes = cipher.doFinal(originalBody.toByteArray(Charsets.UTF_8))
                // Base64-encode the ciphertext
                val alphabet = Base64Tables.ALPHABET
                val rawLen = encryptedBytes.size
                // Padded Base64 length: 16 bytes give (16 + 2) / 3 * 4 = 24 characters.
                val outLen = (rawLen + 2) / 3 * 4
                var result = ByteArray(outLen)
                // fullEnd is the last multiple of 3 that fits, 15 for 16 bytes; chunkEnd always
                // equals fullEnd, so the outer loop makes one pass over all full triples.
                val fullEnd = (rawLen + 0) / 3 * 3
                var resultIdx = 0
                var srcIdx = 0
                while (srcIdx < fullEnd) {
                    val chunkEnd = minOf(srcIdx + fullEnd, fullEnd)
                    // process blocks
                    var j = srcIdx
                    var k = resultIdx
                    while (j < chunkEnd) {
                        val i2 = encryptedBytes[j++].toInt() and 0xFF
                        val i4 = encryptedBytes[j++].toInt() and 0xFF
                        val i6 = encryptedBytes[j++].toInt() and 0xFF
                        val combined = (i2 shl 16) or (i4 shl 8) or i6
                        result[k++] = alphabet[(combined ushr 18) and 0x3F].code.toByte()
                        result[k++] = alphabet[(combined ushr 12) and 0x3F].code.toByte()
                        result[k++] = alphabet[(combined ushr 6) and 0x3F].code.toByte()
                        result[k++] = alphabet[combined and 0x3F].code.toByte()
                    }
                    val push = (chunkEnd - srcIdx) / 3 * 4
                    resultIdx += push
                    if (push == -1 && chunkEnd < rawLen) throw NullPointerException()
                    srcIdx = chunkEnd
                }
                // check remaining
                if (srcIdx < rawLen) {
                    val next = srcIdx + 1
                    val i8 = encryptedBytes[srcIdx].toInt() and 0xFF
                    result[resultIdx++] = alphabet[i8 shr 2].code.toByte()
                    if (next == rawLen) {
                        result[resultIdx++] = alphabet[(i8 shl 4) and 0x3F].code.toByte()
                        result[resultIdx++] = '='.code.toByte()
                        result[resultIdx++] = '='.code.toByte()
                    } else {
                        val i10 = encryptedBytes[next].toInt() and 0xFF
                        result[resultIdx++] = alphabet[(i8 shl 4) and 0x3F or (i10 shr 4)].code.toByte()
                        result[resultIdx++] = alphabet[(i10 shl 2) and 0x3F].code.toByte()
                        result[resultIdx++] = '='.code.toByte()
                    }
                }
                if (resultIdx != outLen) {
                    result = result.copyOf(resultIdx)
                }
                // post() sets the method to POST and replaces the body with the Base64 text,
                // labeled as JSON; the X-MOBILE-Encrypt header stays on the request.
                withHeaders.post(RequestBody.create(mediaType, String(result, 0, result.size)))
            }
            return chain.proceed(withHeaders.build())
        }
        return chain.proceed(withHeaders.build())
    }
}
