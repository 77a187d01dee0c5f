/*
 * Receives the response to a cancel-like request and publishes it to likeInfoLive. A "Token
 * missing" error redirects to login.
 */
package app.video

import app.scheme.LoginNavigator
import app.util.StringUtils
import com.evbelor.hospital.module.home.data.bean.LikeInfoBean
import rx.SilentObserver

class CancelLikeObserver(
    private val viewModel: VideoListViewModel,
    private val position: Int,
    val mediaId: String,
)
    : SilentObserver<Any?>() {
    override fun onError(e: Throwable) {
        if (StringUtils.contains(e.message, "Token missing", false))
            LoginNavigator.requireLogin(null)
        else
            e.printStackTrace()
    }

    override fun onNext(t: Any) {
        // The result is cast to Boolean and stored with this item's position and mediaId, and the
        // final flag is always false.
        viewModel.likeInfoLive.value = LikeInfoBean(t as Boolean, position, mediaId, false)
    }
}
