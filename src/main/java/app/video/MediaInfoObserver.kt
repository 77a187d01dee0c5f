/*
 * Applies a media-info list to the player screen's current video. It sets the share count and the
 * like count, then hands the whole video list back to the player view.
 */
package app.video

import androidx.lifecycle.Observer
import com.evbelor.hospital.module.home.aliyunplayer.AliyunListPlayerActivity
import com.evbelor.hospital.module.home.data.net.response.MediaInfoResp

class MediaInfoObserver<T>(private val activity: AliyunListPlayerActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // T is cast to a List regardless of its declared type.
        val list = t as List<MediaInfoResp>
        if (list.isNotEmpty()) {
            activity.binding.listPlayerView.setShareNum(list[0].share_times)
            activity.videoList[activity.currentIndex].thumbUpTimes = list[0].thumb_up_times.toLong()
        } else {
            activity.binding.listPlayerView.setShareNum(0)
            // An empty list resets both counts to zero rather than leaving old values.
            activity.videoList[activity.currentIndex].thumbUpTimes = 0
        }

        activity.binding.listPlayerView.setData(activity.videoList)
    }
}
