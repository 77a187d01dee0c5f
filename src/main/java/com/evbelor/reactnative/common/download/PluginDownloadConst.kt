/*
 * Shared integer codes: a success value, download failure reasons (mostly in the 1000 range), and
 * statuses for adding a task.
 */
package com.evbelor.reactnative.common.download

object PluginDownloadConst {
    val SUCCESS = 0

    val FAIL_TYPE_PLUGIN_ID_NOT_EXIST = 1000
    val FAIL_TYPE_API_FAIL = 1001
    val FAIL_TYPE_DOWNLOAD_ERROR = 1002
    val FAIL_TYPE_UNZIP_FAIL = 1003
    val FAIL_TYPE_EXCEPTION:Byte = 4
    val FAIL_TYPE_FILE_NOT_EXIST = 1005
    val FAIL_TYPE_FILE_ERROR = 1006
    val FAIL_TYPE_DOWNLOAD_OR_UNZIP_FINISHED = 1007
    val FAIL_TYPE_RETRY_MAX_COUNT = 1008

    /**
     * Negative statuses mark an addition that was rejected or failed, and positive ones mark a
     * task that was added or already exists.
     */
    val TASK_STATUS_TASK_ILLEAGAL = -1
    val TASK_STATUS_TASK_UNKNOWN_ERROR = -2
    val TASK_STATUS_ADD_SUCCESS = 1
    val TASK_STATUS_TASK_EXIST = 2
}
