/*
 * Reacts to a page change in the list player by recording a play event for the outgoing video. It
 * then makes the new position current, updates the title and play count, scrolls to and plays it,
 * and requests its media info.
 */
package com.evbelor.hospital.module.home.aliyunplayer

import com.blankj.utilcode.util.ToastUtils
import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView

/**
 * 视频分页选择监听
 */
class AliyunPageSelectedListener(
        val playerActivity: AliyunListPlayerActivity,) :
        AliyunListPlayerView.PageSelectedListener {
    override fun onPageSelected(position: Int) {
        val currentTimeStamp = System.currentTimeMillis()
        // This is the time spent on the outgoing video, e.g. 5000 ms if it started five seconds
        // ago. It must be computed before startTimeMillis is reset below.
        val playTime = currentTimeStamp - playerActivity.startTimeMillis
        playerActivity.sendDataEvent(
                "play",
                AliyunListPlayerActivity.dateFormat.format(currentTimeStamp),
                playTime.toString(),
                arrayOf(playerActivity.videoList[playerActivity.currentIndex].mediaId!!),
                playerActivity.videoTag
        )
        // The timer and index are reset only after the event above, which still reports the
        // outgoing video at currentIndex.
        playerActivity.startTimeMillis = currentTimeStamp
        playerActivity.currentIndex = position
        ToastUtils.cancel()
        playerActivity.supportActionBar?.title =
                playerActivity.videoList[position].title
        playerActivity.viewModel.addPlayTimes(playerActivity.videoList[position].mediaId!!)
        // 列表滚动到所选位置并播放
        val listPlayerView = playerActivity.binding.listPlayerView
        // Positions outside the list skip scrolling and playback, but media info is still fetched.
        if (position >= 0) {
            if (position < listPlayerView.videoList!!.size) {
                listPlayerView.recyclerView!!.scrollToPosition(position)
                listPlayerView.currentPosition = position
                listPlayerView.playAt(position)
            }
        }
        playerActivity.fetchMediaInfo(position)
    }
}
