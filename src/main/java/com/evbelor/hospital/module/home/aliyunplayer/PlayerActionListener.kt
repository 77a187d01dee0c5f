/*
 * Handles two list player actions: a share request, which only records a share event, and a like
 * toggle. The like toggle records its event and then sends a like or dislike request for that
 * video. The server result goes to LikeStateObserver with the position, media id and requested
 * state.
 */
package com.evbelor.hospital.module.home.aliyunplayer

import app.api.auth.AuthApiHolder
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.json.JsonUtils
import app.video.LikeStateObserver
import com.rxjava.rxlife.life
import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView
import com.evbelor.hospital.module.home.data.net.request.VideoLikeReq
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 播放器操作监听
 */
class PlayerActionListener(val playerActivity: AliyunListPlayerActivity) :
        AliyunListPlayerView.ListPlayerViewListener {

    //分享视频
    override fun onPlayRequested(position: Int) {
        val currentTimeStamp = System.currentTimeMillis()
        playerActivity.sendDataEvent(
                "share",
                AliyunListPlayerActivity.dateFormat.format(currentTimeStamp),
                "",
                arrayOf(playerActivity.videoList[position].mediaId!!),
                playerActivity.videoTag
        )
    }

    //点赞/取消点赞
    override fun onPlayStatusChanged(position: Int, boolLike: Boolean) {
        val currentTimeStamp = System.currentTimeMillis()
        // boolLike is the state before the tap, so true means the video was liked and the event is
        // unThumbUp.
        playerActivity.sendDataEvent(
                if (boolLike) "unThumbUp" else "thumbUp",
                AliyunListPlayerActivity.dateFormat.format(currentTimeStamp),
                "",
                arrayOf(playerActivity.videoList[position].mediaId!!),
                playerActivity.videoTag
        )

        //向服务器发送点赞信息
        val videoInfo = playerActivity.videoList [position]
        val viewModel = playerActivity.viewModel
        val mediaId = videoInfo.mediaId!!
        // The requested state is the inverse, e.g. boolLike false gives isLike true and calls
        // likeVideo.
        val isLike = !boolLike
        val likeReq = VideoLikeReq(mediaId)
        val requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(likeReq)
        )
        val observable = if (isLike) {
            AuthApiHolder.authApi.likeVideo(requestBody)
        } else {
            AuthApiHolder.authApi.dislikeVideo(requestBody)
        }
        // The call runs on IO and its result is handled on the main thread, while life(viewModel)
        // ties the subscription to the view model.
        observable.compose(IoToMainTransformer()).compose(HttpResponseTransformer())
                .life(viewModel)
                .subscribeWith(LikeStateObserver(viewModel, position, mediaId, isLike))
    }
}
