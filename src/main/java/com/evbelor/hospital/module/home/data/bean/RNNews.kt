/*
 * Wraps a required mutable MessageOV list with no default, unlike News.
 */
package com.evbelor.hospital.module.home.data.bean

data class RNNews(
    var news: MutableList<MessageOV>
)
