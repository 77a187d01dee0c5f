package app.dispatch

import android.content.Context
import android.util.Base64
import app.constants.Constants
import app.auth.SessionKeyApi
import app.router.SchemeRouter
import network.AsyncConfig
import network.NetworkInitializeConfig
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * What BasicModuleInit sets up at start for every request: the network settings, the async-result
 * settings and the session-key API.
 */
object AppGlobals {
    lateinit var networkConfig: NetworkInitializeConfig
    lateinit var asyncConfig: AsyncConfig
    lateinit var sessionKeyApi: SessionKeyApi

    @JvmField
    var commonParams: HashMap<String, String>? = null

    /**
     * Opens a web page (RN's jumpToView "h5"/"web") through the app's routes, as push actions do;
     * the routes take only the URL.
     */
    fun openUrl(context: Context, url: String, props: org.json.JSONObject?) {
        SchemeRouter.dispatch(context, null, url)
    }

    /** The app's hidden key (Constants.SECRET_KEY, Base64 of the AES key, as BasicModuleInit reads it). */
    @JvmStatic
    fun getKey(): String = Constants.SECRET_KEY ?: ""

    /** AES/ECB/PKCS5 under the Base64 key, as request bodies are encrypted; the result is Base64. A blank key throws. */
    @JvmStatic
    fun encrypt(key: String, value: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /** The inverse of [encrypt]. */
    @JvmStatic
    fun decrypt(key: String, value: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(value, Base64.NO_WRAP)), Charsets.UTF_8)

    private fun cipher(mode: Int, key: String): Cipher =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES")) }
}
