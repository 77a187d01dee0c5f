/*
 * Immutable bundle of URL strings and an app id for bridge setup.
 */
package config

data class RNBridgeInitializeConfig(
    val h5Url: String,
    val filePublicUrl: String,
    val fileUrl: String,
    val imagePublicUrl: String,
    val appid: String
)
