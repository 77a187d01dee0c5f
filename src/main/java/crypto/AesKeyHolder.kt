package crypto

import javax.crypto.spec.SecretKeySpec

/** The AES key for request bodies sent with X-MOBILE-Encrypt: true; null while the key is blank. */
object AesKeyHolder {
    @JvmField
    var secretKey: SecretKeySpec? = null
}
