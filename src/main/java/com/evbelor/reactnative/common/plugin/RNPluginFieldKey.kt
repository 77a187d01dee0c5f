/*
 * Names the preference keys stored for each plugin and the asset file name of the bundled profile
 * that ParseLocalPlugin reads. PluginHelper writes the same key values as literals.
 */
package com.evbelor.reactnative.common.plugin

object RNPluginFieldKey {

    const val PLUGIN_UNPACKING = "biz_unpacking"
    const val MIN_HOST_VERSION = "biz_min_host_version"
    const val MAX_HOST_VERSION = "biz_max_host_version"
    const val MD5 = "biz_file_md5"
    const val FILE_FULL_PATH = "biz_file_full_path"
    const val FILE_PATH = "biz_file_path"
    const val PLUGIN_VERSION = "biz_plugin_version"
    const val JSON_FILE = "plugin.profile"

}
