/*
 * Forwards a media-info list response into the view model's mediaInfoLive, and sends the user to
 * login on a "Token missing" error.
 */
package app.video

import app.scheme.LoginNavigator
import app.util.StringUtils
import com.evbelor.hospital.module.home.data.net.response.MediaInfoResp
import rx.SilentObserver

class VideoListObserver(private val viewModel: VideoListViewModel,
) :
    SilentObserver<Any>() {
    override fun onError(e: Throwable) {
        if (StringUtils.contains(e.message, "Token missing", false))
            LoginNavigator.requireLogin(null)
        else
            e.printStackTrace()
    }

    override fun onNext(t: Any) {
        // postValue lets this run off the main thread, with delivery deferred to it.
        viewModel.mediaInfoLive.postValue(t as List<MediaInfoResp>)
    }
}
