/*
 * Receives a like-state response and publishes it to likeResult, tagged with the item it concerns.
 * A "Token missing" error redirects to login, and other errors are printed.
 */
package app.video

import app.scheme.LoginNavigator
import app.util.StringUtils
import com.evbelor.hospital.module.home.data.bean.LikeInfoBean
import rx.SilentObserver

/** 喜欢状态监听 */
class LikeStateObserver(
    private val viewModel: VideoListViewModel,
    private val position: Int,
    private val mediaId: String,
    private val liked: Boolean,
) : SilentObserver<Any>() {
    override fun onError(e: Throwable) {
        if (StringUtils.contains(e.message, "Token missing", false))
            LoginNavigator.requireLogin(null)
        else
            e.printStackTrace()
    }

    override fun onNext(t: Any) {
        // A non-Boolean result throws ClassCastException here.
        viewModel.likeResult.value = LikeInfoBean(t as Boolean,
            position,
            mediaId,
            liked)
    }
}
