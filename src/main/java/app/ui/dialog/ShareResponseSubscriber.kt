package app.ui.dialog

import app.adapter.BitmapLoader
import app.constants.Constants
import app.json.JsonUtils
import app.share.WeChatShare
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.hospital.module.home.data.bean.MiniProgramBean
import com.evbelor.hospital.module.home.data.net.response.MediaShareResp
import rx.SilentObserver

class ShareResponseSubscriber(val owner: VideoShareDialog2) : SilentObserver<Any>() {

    override fun onError(e: Throwable) {
        // The dialog closes on failure as well as on success, so a retry means opening it again.
        owner.dismiss()
        ToastUtils.showLong("\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        e.printStackTrace()
    }

    override fun onNext(t: Any) {
        val mediaShareResp = t as MediaShareResp
        owner.dismiss()
        val shareLinkUrl = Constants.SHARE_LINK_URL
        val bean = MiniProgramBean(linkUrl = shareLinkUrl, title = mediaShareResp.shareTitle.orEmpty(), path = mediaShareResp.shareUrl.orEmpty(), miniprogramType = 0, thumbData = mediaShareResp.sharePic.orEmpty())
        // the share itself runs off the main thread: the share picture is loaded, then the mini
        // program goes to the messenger app with it as the card image
        Thread {
            val loader = BitmapLoader(mediaShareResp.sharePic)
            loader.run()
            WeChatShare.init(owner.context).shareMiniProgram(JsonUtils.toJson(bean), bean.title, loader.bitmap, null)
        }.start()
    }
}
