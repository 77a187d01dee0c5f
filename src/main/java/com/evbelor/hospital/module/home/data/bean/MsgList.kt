package com.evbelor.hospital.module.home.data.bean

import java.io.Serializable

/**
 * Each category defaults to News with its own type; News and what it holds are Serializable too.
 */
data class MsgList(
	var activityNews: News = News(bizType = "discount"),
	var orderNews: News = News(bizType = "order_notice"),
	var systemNews: News = News(bizType = "system"),
) : Serializable
