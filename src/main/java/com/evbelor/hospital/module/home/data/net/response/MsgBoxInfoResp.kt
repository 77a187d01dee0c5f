/*
 * Unread count defaults to zero if not passed; banner info and last message may be null.
 */
package com.evbelor.hospital.module.home.data.net.response

data class MsgBoxInfoResp(val unreadMessageCount: Int = 0,
                          val bannerMetaInfo: BannerMetaInfo?,
                          val lastMessage: Message?)
