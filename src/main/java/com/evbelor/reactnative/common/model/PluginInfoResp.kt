/*
 * Serializable mutable record of plugin fields; numbers start at 0, strings at null.
 */
package com.evbelor.reactnative.common.model

import java.io.Serializable

class PluginInfoResp constructor(): Serializable {
    var pluginVersion:Long=0
    var miniAppVersion:Long=0
    var pluginId :String?= null
    var md5:String?= null
    var url:String?= null
    var ext:String?= null
    var maxAppVersion:Long=0
}
