/*
 * Holds doctor and person ids, plus optional group and room ids.
 */
package com.evbelor.im.business.msgbox

data class MessageBoxQuery(
    val doctorId: Long,
    val personId: Long,
    val groupId: String? = null,
    val roomId: String? = null
)
