package network

import app.dispatch.AppGlobals

/**
 * Makes sure the network settings (AppGlobals.networkConfig) are there before a reader needs them:
 * they are set at start by BasicModuleInit; load() fails loudly when the start has not run.
 */
object NetworkConfigLoader {
    fun load(): NetworkInitializeConfig = AppGlobals.networkConfig
}
