package config

object ConfigHolder {
    /**
     * Set at start by BasicModuleInit.
     */
    lateinit var mRNBridgeConfig: RNBridgeInitializeConfig
    /**
     * Starts empty, never null.
     */
    var names: List<String> = emptyList()
}
