/*
 * Immutable network setup values; only appName, versionCode and versionName have defaults, so the
 * others are required.
 */
package network

data class NetworkInitializeConfig(
    val aesKey: String,
    val signKey: String,
    val signSecret: String,
    val basicUrl: String,
    val fileUploadUrl: String,
    val appId: String,
    val appName: String = "",
    val versionCode: Int = 14201,
    val versionName: String = "1.42.1",
    val isProdEnv: Boolean
)
