package com.evbelor.hospital.module.home.data.net.response

import com.evbelor.hospital.module.home.data.bean.PayToolInfo

/**
 * @Description 用于查询可用支付方式 data
 */
data class QueryPayToolsResp(
    var payToolsResDTOS: List<PayToolInfo>,
)
