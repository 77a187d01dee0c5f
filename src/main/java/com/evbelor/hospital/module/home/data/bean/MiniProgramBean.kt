/*
 * Carries the fields for sharing a mini-program card; only linkUrl and path must be passed, while
 * userName and miniprogramType are filled from ConfigManager.
 */
package com.evbelor.hospital.module.home.data.bean

import app.config.ConfigManager

/**
 * ConfigManager is read on each construction; a non-numeric miniProgramType setting makes toInt
 * throw.
 */
data class MiniProgramBean(
	var contentType: String = "miniProgram",//内容类型 默认"miniProgram"
	var linkUrl: String,//分享页路径
	var imageData: String = "",//自定义Miniprogram卡片头像Base64数据
	var userName: String = ConfigManager.getConfig("miniProgramUserName") ?: "",//小程序的原始ID
	var title: String = "",//小程序标题
	var path: String,//小程序的页面路径
	var miniprogramType: Int = ConfigManager.getConfig("miniProgramType")?.toInt() ?: 2, //小程序类型，未配置时为2
	var thumbData: String = "",//自定义Miniprogram卡片缩略图数据
	var imageUrl: String = "", //自定义Miniprogram卡片远程头像url地址
	var moduleType: String = "",//模块类型
	var scene: String = "",//模块ID
)
