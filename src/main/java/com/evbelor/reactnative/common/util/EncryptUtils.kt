/*
 * Computes MD5 digests of a file's bytes or of a string's UTF-8 bytes, and turns each 16-byte
 * digest into a 32-character lowercase hex string through the shared toHexString. On any failure
 * the file variant prints "error" and returns null, while the string variant rethrows algorithm or
 * charset errors wrapped in RuntimeException.
 */
package com.evbelor.reactnative.common.util

import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object EncryptUtils {
        private val HEX_DIGITS = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f'
        )

        private fun toHexString(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)

            for (i in bytes.indices) {
                // Named infix calls group left to right, so this is (b and 0xf0) ushr 4. The mask
                // drops the sign-extended bits: byte 0xAB (-85) gives 0xA0, then 10, then 'a', and
                // the next line gives 0xB, then 'b'.
                sb.append(HEX_DIGITS[bytes[i].toInt() and 0xf0.toInt() ushr 4])
                sb.append(HEX_DIGITS[bytes[i].toInt() and '\u000f'.toInt()])
            }

            return sb.toString()
        }

        fun fileMD5(inputFile: String?): String? {

            val digestInt = ByteArray(1024)
            //读取文件字节数组
            try {
                val bi = FileInputStream(inputFile)
                val md = MessageDigest.getInstance("MD5")
                var len = 0
                // Reads in 1024-byte chunks until read returns -1 at end of file, so an empty file
                // yields the digest of zero bytes.
                while ((bi.read(digestInt).also { len = it }) > 0) {
                    md.update(digestInt, 0, len)
                }
                bi.close()
                //获取文件加密后对应的字节数组
                val b = md.digest()
                return toHexString(b)
            } catch (e: Exception) {
                println("error")
            }
            return null;
        }

        fun md5(string: String): String {
            var bytes: ByteArray? = null
            try {
                bytes = MessageDigest.getInstance("MD5")
                    .digest(string.toByteArray(charset("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException("MD5 should be supported?", e)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("UTF-8 should be supported?", e)
            }
            return toHexString(bytes)
        }
    }
