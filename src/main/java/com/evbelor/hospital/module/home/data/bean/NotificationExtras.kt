/*
 * Holds notification extras; all six fields are required non-null strings.
 */
package com.evbelor.hospital.module.home.data.bean

data class NotificationExtras(
    var content: String,
    var headTitle: String,
    var params: String,
    var routeUrl: String,
    var type: String,
    var url: String
)
