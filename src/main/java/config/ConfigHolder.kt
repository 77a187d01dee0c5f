/*
 * Process-wide mutable slots for the bridge config and names; config starts null.
 */
package config

object ConfigHolder {
    var config: RNBridgeInitializeConfig? = null;
    var names: List<String> = emptyList()
}
