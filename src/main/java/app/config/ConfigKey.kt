package app.config

/** Names of remote config values (ConfigManager.getConfig) read by the watch screens. */
object ConfigKey {
    /** Link of the watch's shop page, opened from the scan screen's help button. */
    const val K_T6PRO_BUY_LINK = "t6proBuyLink"
}
