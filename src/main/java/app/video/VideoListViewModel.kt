/*
 * Holds LiveData for the video feed, like state and media info, and fires the network calls that
 * fill them. loadVideos fetches a recommended list into videoListLive. addPlayTimes reports a view
 * and ignores the reply. Both calls serialize a request object to a JSON body, switch threads
 * through IoToMainTransformer and tie the subscription to this view model's lifecycle via
 * life(this).
 */
package app.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.auth.AuthApiHolder
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.json.JsonUtils
import app.scheme.LoginNavigator
import app.auth.TokenHolder
import app.util.StringUtils
import com.rxjava.rxlife.life
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoListBean
import com.evbelor.hospital.module.home.data.bean.LikeInfoBean
import com.evbelor.hospital.module.home.data.net.request.PlusVideoTimesReq
import com.evbelor.hospital.module.home.data.net.request.RequestParams
import com.evbelor.hospital.module.home.data.net.request.VideoListReq
import com.evbelor.hospital.module.home.data.net.response.MediaInfoResp
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.SilentObserver
import viewmodel.BaseViewModel

class VideoListViewModel(application: Application) : BaseViewModel(application) {

    /** 订阅返回的视频列表 */
    val videoListLive = MutableLiveData<List<VideoListBean>>()

    /**
     * Same instance as videoListLive, not a copy, so writes through either reach the same
     * observers.
     */
    val videoList: MutableLiveData<List<VideoListBean>> = videoListLive

    /** 返回的点赞状态 */
    val likeInfoLive = MutableLiveData<LikeInfoBean>()

    val likeInfo: MutableLiveData<LikeInfoBean> = likeInfoLive

    /**
     * Filled by LikeStateObserver, kept apart from likeInfoLive, which CancelLikeObserver writes.
     */
    val likeResult = MutableLiveData<LikeInfoBean>()

    val mediaInfoLive = MutableLiveData<List<MediaInfoResp>>()

    /**
     * Alias of mediaInfoLive, the target VideoListObserver posts to.
     */
    val mediaInfo: MutableLiveData<List<MediaInfoResp>> = mediaInfoLive

    var hasMore = true

    /**
     * operatorNo is sent as the classify parameter of a "/media/recommend" request.
     */
    fun loadVideos(operatorNo: String) {
        val request = VideoListReq("/media/recommend", RequestParams(classify = operatorNo))
        //封装请求参数
        val params = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.toJson(request)
        )
        // HttpResponseTransformer runs only on the recommend call, so it alone is unwrapped into a
        // List before reaching onNext.
        AuthApiHolder.authApi.recommendMedia(params)
            .compose(IoToMainTransformer())
            .compose(HttpResponseTransformer())
            .life(this)
            .subscribeWith(object : SilentObserver<List<VideoListBean?>?>() {
                override fun onError(e: Throwable) {
                    if (StringUtils.contains(e.message, "Token missing", false))
                        LoginNavigator.requireLogin(null)
                    else
                        e.printStackTrace()
                }

                // Null list entries are not filtered, and the cast only changes the static type.
                override fun onNext(t: List<VideoListBean?>) {
                    @Suppress("UNCHECKED_CAST")
                    videoListLive.postValue(t as List<VideoListBean>?)
                }
            })
    }

    fun addPlayTimes(id: String) {
        // Without a current operator number, an empty string is sent.
        val operatorNo = TokenHolder.currentOperatorNo() ?: ""
        val params = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.toJson(PlusVideoTimesReq(id, operatorNo))
        )
        AuthApiHolder.authApi.plusVideoTimes(params)
            .compose(IoToMainTransformer())
            .life(this)
            .subscribeWith(PlayTimesObserver())
    }

    /**
     * Unlike the other observers here, errors are only printed, with no login redirect.
     */
    class PlayTimesObserver : SilentObserver<Any?>() {
        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onNext(t: Any) {
        }
    }
}
