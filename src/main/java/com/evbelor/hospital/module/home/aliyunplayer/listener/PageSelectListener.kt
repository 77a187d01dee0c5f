package com.evbelor.hospital.module.home.aliyunplayer.listener

import android.view.View

/** What PagerLayoutManager tells about its pages: the first page laid out, a page left, a page settled on. */
interface PageSelectListener {
    fun onInitComplete()

    fun onPageRelease(itemView: View, position: Int)

    fun onPageSelected(itemView: View, position: Int)
}
