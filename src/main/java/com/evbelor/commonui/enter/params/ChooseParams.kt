/*
 * Options for picking media from the album or the camera: pick counts, duration and file-size
 * filters, recording limits, the image compression threshold, video compression, and permission
 * dialog text. Numeric limits default to IntNull or LongNull, which are both zero, so zero marks a
 * limit as unset. imageIgnoreCompressSize instead defaults to 100. Only the three permission texts
 * are var, so they can be filled in after the object is built.
 */
package com.evbelor.commonui.enter.params

data class ChooseParams(
    //功能配置
    /**
     * 相册视频选择数量
     */
    val videoCount: Int = IntNull,
    /**
     * 是否显示拍照
     */
    val isDisplayCamera: Boolean = true,
    /**
     * 只显示拍照
     */
    val isOnlyCamera: Boolean = false,
    /**
     * 筛选视频最大时长 单位秒
     */
    val filterVideoMaxSecond: Int = IntNull,
    /**
     * 筛选视频最小时长 单位秒
     */
    val filterVideoMinSecond: Int = IntNull,
    /**
     * 限制拍摄视频最大值 单位秒
     */
    val recordVideoMaxSecond: Int = IntNull,
    /**
     * 限制拍摄视频最小值 单位秒
     */
    val recordVideoMinSecond: Int = IntNull,

    /**
     * 图片选择数量
     */
    val imageCount: Int = IntNull,
    /**
     * 选择图片小于这个值时不压缩
     */
    val imageIgnoreCompressSize: Int = 100,

    /**
     * 限制最大的文件大小
     */
    val filterMaxFileSize: Long = LongNull,
    /**
     * 过滤小于最小文件大小的文件
     */
    val filterMinFileSize: Long = LongNull,

    /**
     * 是否开启视频压缩
     */
    val compressVideo: Boolean = true,

    /**
     * 设置权限申请对话框标题内容
     */
    var permissionTitle: String? = null,
    /**
     * 权限申请内容
     */
    var permissionContent: String? = null,
    /**
     * 权限设置对话框的文案
     */
    var settingDialogText: String? = null
)
