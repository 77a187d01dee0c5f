package app.dispatch

import app.auth.SessionKeyApi
import network.AsyncConfig
import network.NetworkInitializeConfig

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
}
