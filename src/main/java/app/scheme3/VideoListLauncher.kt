/*
 * Builds a video entry from a JSON params string and fetches recommended videos from
 * "/media/recommend". When the recommendations arrive, it opens the list player with the entry
 * first and the recommendations after it. A request error is only printed, and no player opens.
 */
package app.scheme3

import android.content.Context
import android.text.TextUtils
import app.api.auth.AuthApiHolder
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.constants.Constants
import app.json.JsonUtils
import com.blankj.utilcode.util.GsonUtils
import com.evbelor.hospital.module.home.aliyunplayer.AliyunListPlayerActivity
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoList
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoListBean
import com.evbelor.hospital.module.home.data.net.BaseResponse
import com.evbelor.hospital.module.home.data.net.request.RequestParams
import com.evbelor.hospital.module.home.data.net.request.VideoListReq
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import rx.SilentObserver

/**
 * 解析视频参数，并与推荐视频一起打开视频列表播放页
 */
object VideoListLauncher {
    fun launchVideoList(context: Context?, params: String) {
        val json = JSONObject(params)
        val videoListBean = VideoListBean()
        // getString throws JSONException for a missing key, so id, coverPic, mediaId, mediaName
        // and mediaUrl must all be present in params.
        val id = if (!TextUtils.isEmpty(json.getString("id"))) json.getString("id") else ""
        // A non-empty path gets Constants.VIDEO plus "file-gateway/" in front. For example,
        // coverPic "a.jpg" becomes Constants.VIDEO + "file-gateway/a.jpg", while an empty path
        // stays empty instead of becoming the bare prefix.
        val coverPic = if (!TextUtils.isEmpty(json.getString("coverPic"))) Constants.VIDEO + "file-gateway/" + json.getString("coverPic") else ""
        val mediaId = if (!TextUtils.isEmpty(json.getString("mediaId"))) json.getString("mediaId") else ""
        val mediaName = if (!TextUtils.isEmpty(json.getString("mediaName"))) json.getString("mediaName") else ""
        val mediaUrl = if (!TextUtils.isEmpty(json.getString("mediaUrl"))) Constants.VIDEO + "file-gateway/" + json.getString("mediaUrl") else ""
        videoListBean.id = id
        videoListBean.coverPicUrl = coverPic
        videoListBean.mediaId = mediaId
        videoListBean.title = mediaName
        videoListBean.mediaUrl = mediaUrl
        val videoListReq = VideoListReq("/media/recommend", RequestParams(classify = "推荐"))
        AuthApiHolder.authApi.recommendMedia(RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"), JsonUtils.toJson(videoListReq))).compose(
                IoToMainTransformer()).compose(
                HttpResponseTransformer()).subscribeWith(
                object : SilentObserver<List<VideoListBean>>() {
                    public override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    public override fun onNext(data: List<VideoListBean>) {
                        val items: MutableList<VideoListBean> = ArrayList()
                        // The entry built from params goes first, ahead of every recommended item.
                        items.add(videoListBean)
                        items.addAll(data)
                        // context is asserted non-null only here, so a null context throws when
                        // the response arrives, not when launchVideoList is called.
                        AliyunListPlayerActivity.start(context!!, GsonUtils.getGson().toJson(
                                VideoList(items, 0, "推荐")))
                    }
                } as SilentObserver<Any>)
    }
}
