/*
 * Records the loaded version, or defaultVersion when it is null, then sets ready before calling
 * request(), which does nothing while ready is false.
 */
package app.config

object ConfigLoadedHandler: (String?) -> Unit {
    override fun invoke(ver: String?) {
        ConfigManager.version = ver ?: ConfigManager.defaultVersion
        ConfigManager.ready = true
        ConfigManager.request()
    }
}
