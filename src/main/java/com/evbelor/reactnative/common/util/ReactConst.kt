/*
 * Shared keys, result codes, asset paths and labels, held as properties of one object. All of them
 * except INTENT_KEY_DISABLE_BACK_GESTURE are var, so any code can reassign them at runtime.
 */
package com.evbelor.reactnative.common.util

object ReactConst {

    var DEBUG_IP = "debug_http_host"

    /**
     * Bundle load result codes: 0 means success and each failure cause has its own negative value.
     */
    var LOAD_BUNDLE_FAILED = -1
    var LOAD_BUNDLE_SUCCESS = 0
    var LOAD_ASSETS_BIZ_BUNDLE_FAILED = -2
    var LOAD_BUNDLE_FAILED_BY_CONTEXT_NOT_READY = -3


    var RN_ASSETS_PREFIX = "assets://"

    var ANIMATION_TYPE = "animationType"

    var TAG = "react_native"

    var REDBOX_PERMISSION_MESSAGE =
        "Overlay permissions needs to be granted in order for react native apps to run in dev mode"

    var REQUEST_OVERLAY_PERMISSION_CODE = 1111


    // 公共业务包配置
    // 业务包id
    var COMMON_BUNDLE_PLUGIN_ID = "rn-common"
    /**
     * Computed once when the object initializes, as rn-common/index.jsbundle with the defaults.
     * Reassigning COMMON_BUNDLE_PLUGIN_ID later does not update it or the asset path below.
     */
    var COMMON_BUNDLE_PATH = COMMON_BUNDLE_PLUGIN_ID + "/index.jsbundle"
    var COMMON_BUNDLE_ASSETS_PATH = RN_ASSETS_PREFIX + COMMON_BUNDLE_PATH


    // 框架配置文件
    // 配置文件参数
    var PLUGINID = "pluginId"
    var MODULEID = "moduleId"
    var COMPONENTNAME = "componentName"
    var PARAMS = "params"
    var ENABLE = "enable"
    var LAUNCHMODE = "launchMode"
    var TYPE = "type"

    // debug配置文件参数
    var DEBUG_HOST = "host"
    var DEBUG_STATUS = "status"

    // 参数key
    var INTENT_KEY_PLUGIN_ID = "intent_key_plugin_id"
    var INTENT_KEY_MODULE_ID = "intent_key_module_id"
    var INTENT_KEY_COMPONENT_NAME = "intent_key_component_name"
    val INTENT_KEY_DISABLE_BACK_GESTURE = "intent_key_disableBackGesture"
    var INTENT_KEY_PARAMS = "intent_key_params"
    var INTENT_KEY_EVENT_FLAG = "intent_key_eventflag"
    /**
     * Unlike the other intent keys, this value has no intent_key_ prefix.
     */
    var INTENT_KEY_PAGE_TAG = "pageTag"
    // 页面启动方式

    var LAUNCH_MODE_SINGLE_TOP = "singleTop"
    var LAUNCH_MODE_SINGLE_INSTANCE = "singleInstance"
    var LAUNCH_MODE_SINGLE_TASK = "singleTask"



    //业务包
    //业务包下载缓存
    var RN_PLUGIN_DOWNLOAD = "rn_plugin_download"

    //业务包版本更改缓存
    var LOCAL_KEY_CHANG_PLUGIN_PREFS = "rn_chang_plugin_version_prefs"
    var LOCAL_KEY_CHANG_PLUGIN_OPEN = "rn_chang_plugin_version_open"    //是否开启
    var LOCAL_KEY_CHANG_PLUGIN_INFO = "_INFO"

    var RN_TYPE = "reactnative"


}
