/*
 * Sets up the app's base services at startup from Constants: network settings, the AES key, local
 * stores, the session-key API, WebView and React Native settings, the OkHttp factory React Native
 * uses, and listeners that tie session changes to push and cookies. decodeBase64 is a standard
 * Base64 decoder over Base64Codec.decodeTable and is used here only for the AES key.
 * getOkHttpClient builds each React Native client from AppGlobals.networkConfig, so it relies on
 * initialize having run.
 */
package com.evbelor.initialize

import android.content.Context
import app.auth.SessionKeyApi
import app.auth.TokenCacheCallback
import app.auth.TokenHolder
import app.basic.cache.BasicDataStore
import codec.Base64Codec
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.modules.network.ReactCookieJarContainer
import com.igexin.sdk.PushManager
import com.evbelor.basic.listener.AppStateListener
import com.evbelor.hospital.module.home.push.JPushDataUtil
import com.evbelor.webview.ResultUtils
import com.evbelor.webview.WebViewInitializeConfig
import config.ConfigHolder
import config.RNBridgeInitializeConfig
import app.constants.Constants
import cookie.CookieManager
import crypto.AesKeyHolder
import app.dispatch.AppGlobals
import app.dispatch.Logger
import app.network.ClientFactory
import app.log.AppLogger
import msglist.MessageListHelper
import msglist.SetOffsetListener
import netlog.NetworkLogger
import network.AsyncConfig
import network.NetworkInitializeConfig
import notification.NotificationInit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.scheme.PushCacheInitializer
import app.scheme.PushCacheReset
import app.session.SessionManager
import app.session.TokenRefreshHandler
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.crypto.spec.SecretKeySpec
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 初始化基础模块,如缓存模块,网络基础模块等
 */
object BasicModuleInit {

    private const val TIME_OUT = 30L

    /**
     * Order matters: AppGlobals.networkConfig is read back when the AES key is decoded, and each
     * dataStore is assigned before readString is called on it. Each !! throws NullPointerException if
     * its constant is null.
     */
    fun initialize(context: Context) {
        // isProdEnv is the inverse of Constants.isTest and later decides whether getOkHttpClient
        // adds body logging.
        val networkConfig = NetworkInitializeConfig(
            Constants.SECRET_KEY!!,
            Constants.clientId!!,
            Constants.clientSecret!!,
            Constants.BASE_URL!!,
            Constants.FILE_URL + "file/uploadFileReturnKey",
            Constants.appId!!,
            isProdEnv = !Constants.isTest
        )

        val asyncConfig = AsyncConfig(0)

        AppGlobals.networkConfig = networkConfig
        AppGlobals.asyncConfig = asyncConfig

        // The key is decoded only when aesKey has non-whitespace content; otherwise
        // AesKeyHolder.secretKey is left untouched. ISO-8859-1 maps each char to one byte, and a
        // malformed key throws IllegalArgumentException out of initialize.
        if (!networkConfig.aesKey.isNullOrBlank()) {
            val keyBytes = decodeBase64(AppGlobals.networkConfig.aesKey.toByteArray(StandardCharsets.ISO_8859_1))
            AesKeyHolder.secretKey = SecretKeySpec(keyBytes, "AES")
        }

        AppStateListener.initialize(context)

        TokenHolder.dataStore = BasicDataStore(context, ".token_manager")
        TokenHolder.dataStore.readString("cacheToken_", null, TokenCacheCallback)
        TokenHolder.listeners.add(TokenRefreshHandler)

        // This API is built with a ClientFactory client, not the React Native client from
        // getOkHttpClient.
        AppGlobals.sessionKeyApi =
            Retrofit.Builder()
                .baseUrl(networkConfig.basicUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ClientFactory.newClientBuilder().build())
                .build()
                .create(SessionKeyApi::class.java)

        ResultUtils.mWebViewConfig = (
            WebViewInitializeConfig(
                Constants.H5_URL,
                !Constants.isTest,
                Constants.FILE_PUBLIC_URL,
                Constants.COOKIE_URL,
                Constants.appId
            )
        )

        Logger.init(BasicDataStore(context, "_network_cache"))

        MessageListHelper.dataStore = BasicDataStore(context, "_messageListCache")
        MessageListHelper.dataStore.readString("lastMessageIdOffset", null, SetOffsetListener)

        ConfigHolder.config = (
            RNBridgeInitializeConfig(
                Constants.H5_URL,
                Constants.FILE_PUBLIC_URL,
                Constants.FILE_URL,
                Constants.IMAGE_PUBLIC_URL,
                Constants.appId
            )
        )

        // React Native's networking builds its OkHttpClient through getOkHttpClient, which reads
        // the AppGlobals.networkConfig assigned above.
        OkHttpClientProvider.setOkHttpClientFactory { getOkHttpClient() }

        SessionManager.addTokenListener(PushCacheInitializer(context))
        SessionManager.addUserIdListener(PushCacheReset)
        // On a user-id change, clears the system notification box and the stored alias, then
        // unbinds the push alias formed from the listener's value with toString.
        SessionManager.addUserIdListener {
            JPushDataUtil.removeNotifyDataBox("system")
            val alias = it.toString()
            NotificationInit.alias = null
            AppLogger.log(AppLogger.LogCategory.FILE, "AppNotification", "NotificationInit unBindAlias alias=$alias", null)
            PushManager.getInstance().unBindAlias(context, alias, false)
        }

        TokenHolder.listeners.add {
            CookieManager.setCookie()
        }
    }

    /**
     * 标准 Base64 解码,输入非法时抛出 IllegalArgumentException
     */
    private fun decodeBase64(src: ByteArray): ByteArray {
        val length = src.size
        val outLength: Int
        // Empty input decodes to an empty array without error.
        if (length == 0) {
            outLength = 0
        } else {
            if (length < 2) {
                throw IllegalArgumentException("Input byte[] should at least have 2 bytes for base64 bytes")
            }
            var paddings = 0
            if (src[length - 1] == '='.code.toByte()) {
                paddings++
                if (src[length - 2] == '='.code.toByte()) {
                    paddings++
                }
            }
            // Unpadded input whose length is not a multiple of 4 is sized as if the missing
            // padding were there; for example, length 6 counts 4 - 2 = 2 paddings.
            if (paddings == 0 && (length and 3) != 0) {
                paddings = 4 - (length and 3)
            }
            // Worked: length 8 ending in one '=' gives (8 + 3) / 4 * 3 - 1 = 5 bytes. dst is
            // trimmed at the end if fewer bytes are written.
            outLength = (length + 3) / 4 * 3 - paddings
        }
        var dst = ByteArray(outLength)
        val decodeTable = Base64Codec.decodeTable
        var sp = 0
        var dp = 0
        var bits = 0
        // shiftTo is where the next 6-bit value goes inside a 24-bit group, stepping 18, 12, 6, 0.
        // After four characters the group is written as three bytes and reset.
        var shiftTo = 18
        while (sp < length) {
            // The byte is looked up as an index from 0 to 255. A negative table value is rejected,
            // except -2, which is handled as padding.
            val b = decodeTable[src[sp++].toInt() and 0xff]
            if (b < 0) {
                if (b == -2) {
                    // '=' 只能出现在最后一个 4 字节单元的末尾
                    if (shiftTo == 6 && (sp == length || src[sp++] != '='.code.toByte()) || shiftTo == 18) {
                        throw IllegalArgumentException("Input byte array has wrong 4-byte ending unit")
                    }
                    break
                }
                throw IllegalArgumentException("Illegal base64 character " + Integer.toString(src[sp - 1].toInt(), 16))
            }
            bits = bits or (b shl shiftTo)
            shiftTo -= 6
            if (shiftTo < 0) {
                dst[dp++] = (bits shr 16).toByte()
                dst[dp++] = (bits shr 8).toByte()
                dst[dp++] = bits.toByte()
                shiftTo = 18
                bits = 0
            }
        }
        // A partial last group gives one byte after two characters (shiftTo 6) or two bytes after
        // three (shiftTo 0). One lone character holds only 6 bits, too few for a byte.
        if (shiftTo == 6) {
            dst[dp++] = (bits shr 16).toByte()
        } else if (shiftTo == 0) {
            dst[dp++] = (bits shr 16).toByte()
            dst[dp++] = (bits shr 8).toByte()
        } else if (shiftTo == 12) {
            throw IllegalArgumentException("Last unit does not have enough valid bits")
        }
        if (sp < length) {
            throw IllegalArgumentException("Input byte array has incorrect ending byte at $sp")
        }
        if (dp != outLength) {
            dst = Arrays.copyOf(dst, dp)
        }
        return dst
    }

    /**
     * Builds a new client on each call, keeping up to 32 idle connections for 1 minute and adding
     * RNTokenInterceptor and React Native's cookie jar. Body logging through NetworkLogger is
     * added only outside production.
     */
    private fun getOkHttpClient(): OkHttpClient = run {
        OkHttpClient.Builder().apply {
            connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            readTimeout(TIME_OUT, TimeUnit.SECONDS)
            writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            connectionPool(ConnectionPool(32, 1, TimeUnit.MINUTES))
            addInterceptor(RNTokenInterceptor())
            cookieJar(ReactCookieJarContainer())
            if (!AppGlobals.networkConfig.isProdEnv) {
                addInterceptor(HttpLoggingInterceptor(NetworkLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
            }
        }.build()
    }
}
