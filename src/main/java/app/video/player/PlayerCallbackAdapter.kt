/*
 * One class implements four unrelated callback interfaces and casts its single target to a
 * different type in each one: a player view for refresh, a WeChatShare for bitmaps, and a function
 * for the predicate. The rationale callback does not use target. An instance therefore works only
 * for the interface that matches what target actually is, and any other callback fails with a
 * ClassCastException at the cast.
 */
package app.video.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.core.PermissionHelper
import app.share.ImageLoader
import app.share.WeChatShare

import app.core.defaultThumbnailResId

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.blankj.utilcode.util.PermissionUtils
import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView
import com.evbelor.im.business.internal.room.bus.LastMessageWithDoctorImpl

import io.reactivex.functions.Predicate

/**
 * 统一管理几个回调方法的适配器。
 */
class PlayerCallbackAdapter(private val target: Any) :
    SwipeRefreshLayout.OnRefreshListener, ImageLoader.Callback2, PermissionUtils.OnRationaleListener, Predicate<Any> {

    override fun onRefresh() {
        val playerView = target as AliyunListPlayerView
        // The toast is shown on every pull, even when no refresh listener is set.
        ToastUtils.showLong("已经到顶了")
        val listener = playerView.refreshDataListener
        if (listener != null) {
            // The refresh indicator is switched on only when a listener exists, and nothing in
            // this method switches it off.
            playerView.refreshLayout?.isRefreshing = true
            listener.onRefresh()
        }
    }

    override fun onBitmap(bitmap: Bitmap?) {
        val share = target as WeChatShare
        var thumb = bitmap
        // A null or already recycled bitmap is replaced by the default thumbnail, decoded from the
        // share's own context.
        if (bitmap == null || bitmap.isRecycled) {
            thumb = BitmapFactory.decodeResource(
                share.context.resources,
                defaultThumbnailResId(share.context)
            )
        }
        share.thumbnail = thumb
    }

    /**
     * Ignores target and hands the ShouldRequest callback to the dialog helper along with the
     * message and button text.
     */
    override fun rationale(activity: UtilsTransActivity, callback: PermissionUtils.OnRationaleListener.ShouldRequest) {
        PermissionHelper.showPermissionDialog(
            activity,
            "为了更准确获取运动数据连接设备需要获蓝牙权限",
            "去开启",
            callback
        )
    }

    /**
     * At runtime the cast checks only that target is a one-argument function, because its
     * parameter and return types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(`object`: Any): Boolean =
        LastMessageWithDoctorImpl.testQueryMessageList(target as (Any?) -> Boolean, `object`)
}
