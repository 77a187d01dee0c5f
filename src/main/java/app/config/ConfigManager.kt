/*
 * Holds the app's remote config and answers lookups. getConfig reads configJson first, which
 * JsonConfigParser sets, and falls back to fallbackJson, which configInit builds; it passes either
 * value through decrypt. Once ConfigLoadedHandler sets version and ready, request() posts that
 * version to ConfigApi in a background coroutine. It then encrypts each returned value and saves
 * the set with its version to dataStore. The enabled, ready and requesting flags gate request():
 * it is skipped before loading and while a call is in flight.
 */
package app.config

import android.util.Base64
import app.basic.cache.BasicDataStore
import app.crypto.decrypt
import app.device.DeviceParams
import app.dispatch.AppGlobals
import app.json.JsonUtils
import app.network.ClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ConfigManager {
    /**
     * Must be assigned before a successful response is collected, or saving throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataStore : BasicDataStore
    private val configApi: ConfigApi
    /**
     * Read first by getConfig; request() does not update it.
     */
    var configJson: JSONObject? = null
    /**
     * Null until configInit finds config text.
     */
    var fallbackJson: JSONObject? = null
    var version: String? = null
    var defaultVersion: String = "0"
    /**
     * When false, request() returns at once.
     */
    var enabled = true
    /**
     * Runs on first access to ConfigManager, so AppGlobals.networkConfig must be set by then; its
     * basicUrl is the base the endpoint path resolves against.
     */
    init {
        configApi = AppGlobals.networkConfig.run {
            val builder = Retrofit.Builder().apply {
                baseUrl(basicUrl)
                addConverterFactory(GsonConverterFactory.create())
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                client(ClientFactory.newClientBuilder().build())
            }
            builder.build().create(ConfigApi::class.java)
        }
    }
    var ready = false
    var requesting = false

    // Stored values are encrypted; the raw value is used when decryption yields nothing.
    fun getConfig(key: String): String? {
        // optString gives "" for a missing key, so a missing key and a blank value both fall
        // through to fallbackJson.
        val value = configJson?.optString(key)?.trim()
        if (value.isNullOrEmpty()) {
            // The result is null only while fallbackJson is null.
            val fallbackValue = fallbackJson?.optString(key)?.let { decrypt(it).trim().ifEmpty { it } }
            return fallbackValue
        } else {
            return decrypt(value).trim().ifEmpty { value }
        }
    }


    fun request(){
        if(!enabled) return
        // requesting is set before the launch, so calls arriving while this request runs return
        // without starting a second one.
        if (ready && !requesting) {
            requesting = true
            GlobalScope.launch(Dispatchers.IO) {
                flow {
                    emit(configApi.queryConfigInfoList(
                        DeviceParams.buildBaseParams()
                            .param("version", version ?: "0")))
                }.flowOn(Dispatchers.IO).catch {
                    requesting = false
                    it.printStackTrace()
                }.collect {
                    if (it.success) {
                        it.result?.apply {
                            val newVer = version
                            // Shadows the configJson field: this response is only persisted to
                            // dataStore, so the in-memory field keeps its earlier values.
                            val configJson = JSONObject()
                            list?.forEach {
                                val k = it.configKey
                                val v = it.configValue
                                // Each value is AES-CBC encrypted with PKCS5 padding and
                                // Base64-encoded without line wraps. If that throws, the key is
                                // stored with "", which getConfig treats like a missing value.
                                val encoded = try {
                                    val charset = Charsets.UTF_8
                                    val iv = IvParameterSpec("PLACEHOLDER-IV16".toByteArray(charset))
                                    val secretKey = SecretKeySpec("PLACEHOLDER-KEY1".toByteArray(charset), "AES")
                                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                                    cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
                                    val encrypted = cipher.doFinal(v.toByteArray(charset))
                                    Base64.encodeToString(encrypted, Base64.NO_WRAP)
                                }catch (e: Exception) {
                                    e.printStackTrace()
                                    ""
                                }
                                configJson.put(k, encoded)
                            }
                            // The result and its version are saved only together, and only when a
                            // version is present and at least one entry exists; otherwise the
                            // earlier stored result stays.
                            if (newVer != null && configJson.length() > 0) {
                                dataStore.saveString("configResult", JsonUtils.toJson(configJson))
                                dataStore.saveString("configVersion", newVer)
                            }
                        }
                    } else {
                        // An unsuccessful response also clears requesting so request() can be
                        // retried.
                        requesting = false
                    }
                }
            }
        }
    }
}
