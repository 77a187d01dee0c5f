package app.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The inverse of ConfigManager.request's value encryption (AES/CBC/PKCS5 with the same key and IV,
 * Base64 NO_WRAP). Returns "" when the value does not decrypt.
 */
fun decrypt(value: String): String {
    return try {
        val charset = Charsets.UTF_8
        val iv = IvParameterSpec("PLACEHOLDER-IV16".toByteArray(charset))
        val secretKey = SecretKeySpec("PLACEHOLDER-KEY1".toByteArray(charset), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
        String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), charset)
    } catch (e: Exception) {
        ""
    }
}
