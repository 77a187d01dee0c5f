/*
 * Holds one message record; every field is nullable, so absent values simply stay null.
 */
package com.evbelor.hospital.module.home.data.net.response

data class Message(
        val attachContent: String?,
        val content: String?,
        val created: String?,
        val feature: String?,
        val fromId: String?,
        val id: String?,
        val subType: Int?,
        val toId: String?,
        val type: Int?
)
