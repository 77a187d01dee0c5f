/*
 * Wraps a list of PayToolInfo entries in a field named like the class.
 */
package com.evbelor.hospital.module.home.data.net.response

import com.evbelor.hospital.module.home.data.bean.PayToolInfo

data class payToolsResDTOS(
    var payToolsResDTOS: List<PayToolInfo>
)
