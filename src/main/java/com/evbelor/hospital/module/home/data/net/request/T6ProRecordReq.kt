/*
 * Wraps a list of records of one type T as one request.
 */
package com.evbelor.hospital.module.home.data.net.request

data class T6ProRecordReq<T>(
    var list: List<T>
)
