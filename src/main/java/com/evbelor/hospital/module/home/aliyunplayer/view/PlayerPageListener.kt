/*
 * Connects the pager's page events to the list player view. The first layout and each newly
 * selected page start playback at that position and refresh the overlay. Releasing the current
 * page stops the player and reports how long that video was shown. It reads and writes the view's
 * currentPosition, lastPosition, lastSwitchTime and isLoadingMore directly.
 */
package com.evbelor.hospital.module.home.aliyunplayer.view

import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.evbelor.hospital.module.home.aliyunplayer.listener.PageSelectListener
import sensors.TrackReporter
import com.evbelor.hospital.module.home.sensors.bean.VideoSwitchTrack
import com.evbelor.hospital.module.home.aliyunplayer.adapter.VideoListAdapter

class PlayerPageListener(val playerView: AliyunListPlayerView) : PageSelectListener  {

    override fun onInitComplete() {
        LogUtils.d("onInitComplete")
        // Falls back to the stored currentPosition when no item is visible and the result is -1.
        val layoutPos = playerView.layoutManager!!.findFirstVisibleItemPosition()
        val position = if (layoutPos != -1) {
            playerView.currentPosition = layoutPos
            layoutPos
        } else {
            playerView. currentPosition
        }
        // Requests more data when fewer than 5 items remain from the current one; for example, 10
        // items at position 6 leaves 4.
        if (playerView.adapter!!.itemCount - position < 5 && !playerView.isLoadingMore) {
            playerView.isLoadingMore = true
            playerView.refreshDataListener?.onLoadMore()
        }
        playerView.seekBar!!.progress =  0
        playerView.playAt(playerView.currentPosition)
        playerView.lastPosition = -1
        playerView.lastSwitchTime = System.currentTimeMillis()
        AliyunListPlayerView.reportVideoShow(playerView)
        AliyunListPlayerView.updateCurrentVideoUi(playerView)
    }

    /**
     * Ignores pages other than the current one. It detaches the shared layout and stops the
     * player. show_duration is whole seconds since lastSwitchTime, so 2999 ms reports 2.
     */
    override fun onPageRelease(itemView: View, position: Int) {
        if (playerView.currentPosition != position) {
            return
        }
        playerView.lastPosition = position
        (playerView.rootView!!.parent as? FrameLayout)?.removeView(playerView.rootView)
        playerView.vodPlayer!!.stopPlay(true)
        playerView.vodPlayer!!.setSurface(null)
        (playerView.recyclerView!!.findViewHolderForLayoutPosition(position)
                as VideoListAdapter.VideoItemViewHolder?)?.coverView?.visibility = View.GONE
        playerView.seekLayout!!.visibility = View.INVISIBLE
        playerView.adapter!!.items.let {
            if (ObjectUtils.isNotEmpty(it) && playerView.lastPosition >= 0) {
                val switchTime = ((System.currentTimeMillis() - playerView.lastSwitchTime) / 1000).toInt()
                LogUtils.d("${switchTime}setVideoSwitchTrack")
                val item = it[playerView.lastPosition]
                val track = VideoSwitchTrack()
                track.video_id = item.mediaId ?: ""
                track.video_name = item.title ?: ""
                track.show_duration = switchTime
                TrackReporter.track2(track, "VideoSwitch")
            }
        }
        playerView.lastSwitchTime = System.currentTimeMillis()
    }

    override fun onPageSelected(itemView: View, position: Int) {
        LogUtils.d("onPageSelected")
        // Skips reselecting the current page unless that page was just released, in which case it
        // is replayed.
        if (playerView.currentPosition == position && playerView.lastPosition != position) {
            return
        }
        if (playerView.adapter!!.itemCount - position < 5 && !playerView.isLoadingMore) {
            playerView.isLoadingMore = true
            playerView.refreshDataListener?.onLoadMore()
        }
        playerView.seekBar!!.progress = 0
        // playAt runs before currentPosition is updated, so it receives the new position directly.
        playerView.playAt(position)
        playerView.currentPosition = position
        playerView.pageSelectedListener?.onPageSelected(position)
        AliyunListPlayerView.reportVideoShow(playerView)
        AliyunListPlayerView.updateCurrentVideoUi(playerView)
    }
}
