/*
 * Turns Tencent VOD player events into updates on an AliyunListPlayerView. Event 2005 refreshes
 * the time labels and seek bar from the bundle, and event 2013 hides the current item's cover. Any
 * negative event code stops playback, shows the cover again and raises an error toast.
 */
package app.video.player

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

import com.evbelor.hospital.module.home.aliyunplayer.adapter.VideoListAdapter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.TimeZone

class PlayerEventListener(private val playerView: AliyunListPlayerView) : ITXVodPlayListener {

    override fun onNetStatus(player: TXVodPlayer, status: Bundle) {
    }

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
            2005 -> setPlayProgress(param)

            // The holder is looked up by currentPosition and is null when that row is not laid
            // out, in which case nothing happens.
            2013 -> playerView.recyclerView
                ?.findViewHolderForLayoutPosition(playerView.currentPosition)?.let {
                    (it as VideoListAdapter.VideoItemViewHolder).cover.visibility = View.GONE
                }
        }
        // This check runs after the when, and independently of it.
        if (event < 0) {
            playerView.vodPlayer!!.stopPlay(true)
            playerView.recyclerView?.findViewHolderForLayoutPosition(playerView.currentPosition)
                ?.let {
                    (it as VideoListAdapter.VideoItemViewHolder).cover.visibility = View.VISIBLE
                }
            ToastUtils.showLong("视频内容出错了，请查看其它视频")
        }
    }

    /**
     * 更新播放时间的文字信息
     */
    private fun setPlayProgress(param: Bundle) {
        val progress = param.getInt("EVT_PLAY_PROGRESS_MS").toLong() //当前进度
        val duration = param.getInt("EVT_PLAY_DURATION_MS").toLong() // 视频总长度
        // The pattern switches at one hour, so 3,599,999 ms renders as "59:59" and 3,600,000 ms as
        // "01:00:00".
        playerView.curPositionText!!.text = TimeUtils.millis2String(
            progress, getDateFormat(if (progress < 60 * 60 * 1000) "mm:ss" else "HH:mm:ss")
        )
        playerView.totalPositionText!!.text = TimeUtils.millis2String(
            duration, getDateFormat(if (duration < 60 * 60 * 1000) "mm:ss" else "HH:mm:ss")
        )
        // The guard prevents division by zero; with a zero duration, the seek bar keeps its
        // previous value.
        if (duration > 0) {
            // The ratio is rounded to two places and scaled to 0–100, so 45,000 of 180,000 ms
            // gives 0.25 and then 25.
            val pro = BigDecimal(1.0 * progress / duration).setScale(2, RoundingMode.HALF_EVEN)
            playerView.seekBar!!.progress = (pro.toDouble() * 100).toInt()
        }
    }

    /**
     * 从当前线程的缓存中取出对应格式的 SimpleDateFormat（没有则创建并放入缓存），返回其使用 UTC 时区的副本
     */
    private fun getDateFormat(pattern: String): SimpleDateFormat =
        (TimeUtils.getSafeDateFormat(pattern).clone() as SimpleDateFormat).apply {
            // The cached format is cloned so this change does not alter the shared instance. UTC
            // makes the milliseconds read as elapsed time rather than local clock time.
            timeZone = TimeZone.getTimeZone("UTC")
        }

}
