/*
 * Shows a vertically paged list of videos and plays the current one with a single TXVodPlayer,
 * whose player layout is moved into whichever list item is current. The RecyclerView's
 * PagerLayoutManager reports page events to PlayerPageListener. That listener calls playAt,
 * updates currentPosition and refreshes the title, doctor name and like state through the
 * companion helpers. setData must run before any page is played, since playAt, setLikeData and the
 * UI helpers index videoList by currentPosition. Touch, seek, click and refresh events go to
 * separate listener classes that receive this view. Tracking events go through TrackReporter, with
 * lastSwitchTime as the timer for how long a video was shown.
 */
package com.evbelor.hospital.module.home.aliyunplayer.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.permission.ClickHandler
import app.video.player.PlayerCallbackAdapter
import app.video.player.PlayerEventListener
import app.video.player.PlayerGestureListener
import app.video.player.PlayerSeekBarListener
import app.video.player.PlayerTouchListener
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.Utils
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.aliyunplayer.adapter.PagerLayoutManager
import com.evbelor.hospital.module.home.aliyunplayer.adapter.VideoListAdapter
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoListBean
import ea.AgreementClickListener
import listener.SimpleClickListener
import unnamed.MultiClickListener
import com.evbelor.hospital.module.home.data.bean.LikeInfoBean
import sensors.TrackReporter
import com.evbelor.hospital.module.home.sensors.bean.VideoShowTrack
import com.evbelor.hospital.module.home.sensors.bean.VideoTrack
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.math.BigDecimal
import java.math.RoundingMode

class AliyunListPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Fills the overlay from videoList at currentPosition, using empty text and a zero count
         * when fields are empty. The like icon is cleared when likeInfoMap has no entry for the
         * mediaId. An entry whose value is empty leaves the icon unchanged, so it can keep the
         * previous video's state.
         */
        @JvmStatic
        fun updateCurrentVideoUi(view: AliyunListPlayerView) {
            val videoBean = view.videoList!![view.currentPosition]
            val title = if (!ObjectUtils.isEmpty(videoBean.title)) videoBean.title else ""
            view.titleText!!.text = title
            val doctorName = if (!ObjectUtils.isEmpty(videoBean.doctorName)) videoBean.doctorName else ""
            view.doctorNameText!!.text = doctorName
            val thumbUpTimes = if (!ObjectUtils.isEmpty(videoBean.thumbUpTimes)) videoBean.thumbUpTimes!! else 0L
            view.setLikeCount(thumbUpTimes)
            val mediaId = videoBean.mediaId
            if (!view.likeInfoMap.containsKey(mediaId)) {
                view.likeIcon!!.isSelected = false
            } else {
                val bean = view.likeInfoMap[videoBean.mediaId]
                if (!ObjectUtils.isEmpty(bean)) {
                    view.likeIcon!!.isSelected = bean!!.like
                }
            }
        }

        /**
         * Sends a VideoShow event for the current item, read from the adapter's items rather than
         * videoList. Nothing is sent when the adapter list is empty, and the item's mediaId must
         * be non-null.
         */
        @JvmStatic
        fun reportVideoShow(view: AliyunListPlayerView) {
            val items = view.adapter!!.items
            if (ObjectUtils.isNotEmpty(items)) {
                val videoInfoBean = items[view.currentPosition]
                val videoBatteryExpoTrack = VideoShowTrack()
                videoBatteryExpoTrack.video_id = videoInfoBean.mediaId!!
                val str = videoInfoBean.title
                videoBatteryExpoTrack.video_name = str ?: ""
                TrackReporter.track2(videoBatteryExpoTrack, "VideoShow")
            }
        }

    }

    var isPaused: Boolean = false
    /**
     * Player layout inflated without a parent; playAt and onPageRelease move it into and out of
     * the current item's container.
     */
    internal var rootView: View? = null
    internal var playIcon: ImageView? = null
    internal var textureView: TXCloudVideoView? = null
    /**
     * One player instance shared by every page; initView sets it to loop and to cache into the
     * app's external cache directory.
     */
    internal var vodPlayer: TXVodPlayer?=null
    internal var curPositionText: TextView? = null
    internal var totalPositionText: TextView? = null
    internal var seekBar: AppCompatSeekBar? = null
    internal var shareIcon: ImageView? = null
    internal var seekLayout: ConstraintLayout? = null
    internal var doctorNameText: TextView? = null
    internal var titleText: TextView? = null
    internal var likeCountText: TextView? = null
    internal var shareCountText: TextView? = null
    internal var likeIcon: ImageView? = null
    internal var recyclerView: RecyclerViewEmptySupport? = null
    internal var layoutManager: PagerLayoutManager? = null
    internal var refreshLayout: AlivcSwipeRefreshLayout? = null
    internal var gestureDetector: GestureDetector? = null

    /**
     * Set before onLoadMore is requested so a second request is not sent while one is pending;
     * setData clears it.
     */
    var isLoadingMore: Boolean = false
    internal var adapter: VideoListAdapter? = null
    internal var listPlayerViewListener: ListPlayerViewListener? = null
    internal var pageSelectedListener: PageSelectedListener? = null
    /**
     * Holds the same list reference passed to setData, not the adapter's own list.
     */
    internal var videoList: List<VideoListBean>? = null
    var isFullScreen: Boolean = false
    var likeInfoMap: HashMap<String, LikeInfoBean> = HashMap()
    internal var currentPosition: Int = 0
    /**
     * Stays -1 until the current page is released; onPageSelected uses it to allow replaying a
     * page that was released and then selected again.
     */
    internal var lastPosition: Int = -1
    /**
     * Millisecond timestamp from which onPageRelease measures how long a video was shown.
     */
    internal var lastSwitchTime: Long = 0
    var refreshDataListener: RefreshDataListener? = null

    /**
     * Switches the hosting activity between two requested orientations, so the context must be an
     * Activity or the cast throws. Paging and pull-to-refresh are disabled while in full screen so
     * swipes cannot leave the current video, and both are re-enabled on exit.
     */
    fun toggleFullScreen() {
        if (this.isFullScreen) {
            (getContext() as Activity).requestedOrientation = 1
            this.isFullScreen = false
            val layoutManager = this.layoutManager
            if (layoutManager != null) {
                layoutManager.scrollEnabled = true
            }
            refreshLayout?.isEnabled = true
            return
        }
        (getContext() as Activity).requestedOrientation = 0
        this.isFullScreen = true
        val layoutManager2 = this.layoutManager
        if (layoutManager2 != null) {
            layoutManager2.scrollEnabled = false
        }
        refreshLayout?.isEnabled = false
    }

    interface RefreshDataListener {
        fun onRefresh()

        fun onLoadMore()
    }

    interface ListPlayerViewListener {
        fun onPlayStatusChanged(position: Int, isPlaying: Boolean)
        fun onPlayRequested(position: Int)
    }

    interface PageSelectedListener {
        fun onPageSelected(position: Int)
    }

    init {
        initView()
    }

    fun setOnRefreshDataListener(onRefreshDataListener: RefreshDataListener?) {
        this.refreshDataListener = onRefreshDataListener
    }

    /**
     * Builds the player and its overlay, then inflates the list layout into this view; the overlay
     * stays detached until playAt adds it to an item. The app's external cache directory must
     * exist, because its path is dereferenced with !!.
     */
    private fun initView() {
        vodPlayer =  TXVodPlayer(getContext())
        vodPlayer!!.setLoop(true)
        val config = TXVodPlayConfig()
        val str = Utils.getApp().externalCacheDir!!.absolutePath + "/cache"
        config.setCacheFolderPath(str)
        config.setMaxCacheItems(5)
        vodPlayer!!.setRenderMode(1)
        vodPlayer!!.setConfig(config)
        vodPlayer!!.setVodListener(PlayerEventListener(this))
        val view = View.inflate(getContext(), R.layout.layout_list_player_view, null)
        rootView = view
        playIcon = view.findViewById(R.id.iv_play_icon)
        textureView =  view.findViewById(R.id.list_player_textureview)
        seekLayout = view.findViewById(R.id.cl_seek)
        curPositionText = view.findViewById(R.id.tv_curPosition)
        totalPositionText =  view.findViewById(R.id.tv_totalPosition)
        seekBar = view.findViewById(R.id.seekBar)
        shareIcon =  view.findViewById(R.id.iv_share)
        val modeIcon = view.findViewById<ImageView>(R.id.iv_mode)
        likeIcon =  view.findViewById(R.id.iv_like)
         likeCountText = view.findViewById(R.id.tv_like_count)
        shareCountText = view.findViewById(R.id.tv_share_count)
        doctorNameText = view.findViewById(R.id.tv_doctor_name)
        titleText = view.findViewById(R.id.tv_title)
        vodPlayer!!.setPlayerView(this.textureView)
        val playerGestureListener =
            PlayerGestureListener(this)
        gestureDetector = GestureDetector(getContext(), playerGestureListener)
        view.setOnTouchListener(
            PlayerTouchListener(this)
        )
        seekBar!!.setOnSeekBarChangeListener(PlayerSeekBarListener(this))
        seekLayout!!.setOnClickListener(SimpleClickListener(0))
        shareIcon!!.setOnClickListener(ClickHandler(this, 1))
        modeIcon.setOnClickListener(AgreementClickListener(this, 1))
        likeIcon!!.setOnClickListener(MultiClickListener(this, 1))
        if (this.layoutManager == null) {
            this.layoutManager = PagerLayoutManager(getContext())
            this.layoutManager!!.setItemPrefetchEnabled(true)
        }
        val pagerLayoutManager = this.layoutManager!!
        // PlayerPageListener receives the layout manager's page events and drives playback and
        // tracking from them.
        if (pagerLayoutManager.pageListener == null) {
            pagerLayoutManager.pageListener = PlayerPageListener(this)
        }
        val inflate =
            LayoutInflater.from(
                getContext()
            ).inflate(R.layout.layout_list_player_recyclerview, this, true)
        recyclerView =
            inflate.findViewById(R.id.list_player_recyclerview)
        val findViewById = inflate.findViewById<AlivcSwipeRefreshLayout>(R.id.refresh_view)
        refreshLayout = findViewById
        // Pull-to-refresh starts disabled; only toggleFullScreen turns it on, when leaving full
        // screen.
        findViewById.isEnabled = false
        refreshLayout!!.setColorSchemeColors(-256, -16711936,
            -16776961, -65536)
        refreshLayout!!.setOnRefreshListener(PlayerCallbackAdapter(this))
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.setLayoutManager(this.layoutManager)
        adapter =
            VideoListAdapter(
                getContext()
            )
        recyclerView!!.setAdapter(adapter)
    }

    fun setOnPageSelectedListener(pageSelectedListener: PageSelectedListener?) {
        this.pageSelectedListener = pageSelectedListener
    }

    fun setOnListPlayerViewListener(listPlayerViewListener: ListPlayerViewListener?) {
        this.listPlayerViewListener = listPlayerViewListener
    }

    /**
     * Shows the play icon and the seek area while paused. resumePlayback hides them again, using
     * INVISIBLE for the seek area so it keeps its layout space.
     */
    fun pausePlayback() {
        isPaused = true
        playIcon!!.visibility = View.VISIBLE
        vodPlayer!!.pause()
        seekLayout!!.visibility = View.VISIBLE
    }

    fun resumePlayback() {
        isPaused = false
        playIcon!!.visibility = View.GONE
        vodPlayer!!.resume()
        seekLayout!!.visibility = INVISIBLE
    }

    /**
     * Sends a VideoTrack event for the current adapter item with type VIDEO, and sets action_type
     * only when one is given. The switch timer is reset even when the list is empty, so the next
     * VideoSwitch duration counts from this call.
     */
    fun reportAction(sensorsName: String, actionType: String?) {
        val items = adapter!!.items
        if (ObjectUtils.isNotEmpty(items)) {
            val videoList = items[this.currentPosition]
            val trackBean = VideoTrack()
            trackBean.type = "VIDEO"
            if (!TextUtils.isEmpty(actionType)) {
                trackBean.action_type = actionType ?: ""
            }
            trackBean.content_id = videoList.mediaId!!
            TrackReporter.track2(trackBean, sensorsName)
        }
        this.lastSwitchTime = System.currentTimeMillis()
    }

    /**
     * Returning from the background always resumes, even if the user had paused before leaving.
     */
    fun setOnBackground(isOnBackground: Boolean) {
        if (isOnBackground) {
            pausePlayback()
        } else {
            resumePlayback()
        }
    }

    /**
     * Out-of-range positions are ignored, and videoList must already be set by setData. This
     * method does not change currentPosition; the page listener sets it after this call.
     */
    fun playAt(position: Int) {
        if (position < 0) {
            return
        }
        val list = videoList!!
        if (position >= list.size) {
            return
        }
        this.isPaused = false
        playIcon!!.visibility = View.GONE
        val findViewHolderForLayoutPosition = recyclerView!!.findViewHolderForLayoutPosition(
            position) as VideoListAdapter.VideoItemViewHolder?
        val view = rootView
        // The shared player layout is detached from its previous container before being added at
        // index 0 of the new one, beneath the item's other children. If the item has no view
        // holder yet, the layout stays detached while playback still starts.
        val parent = view!!.parent
        if (parent is FrameLayout) {
            parent.removeView(view)
        }
        if (findViewHolderForLayoutPosition != null) {
            val playerContainer = findViewHolderForLayoutPosition.playerContainer
            playerContainer?.addView(view, 0)
        }
        val videoListBean = list[position]
        vodPlayer!!.startVodPlay(videoListBean.mediaUrl)
    }


    /**
     * Replaces the adapter's items with the given list and stops the refresh spinner, which ends
     * both a pull-to-refresh and a load-more cycle. videoList is only updated when the adapter
     * exists.
     */
    fun setData(videoListBeanItems: List<VideoListBean>) {
        isLoadingMore = false
        val swipeRefreshLayout: SwipeRefreshLayout? = this.refreshLayout
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false)
        }
        val holderAdapter: VideoListAdapter? = this.adapter
        if (holderAdapter != null) {
            val items = holderAdapter.items
            items.clear()
            items.addAll(videoListBeanItems)
            holderAdapter.notifyDataSetChanged()
            videoList = videoListBeanItems
        }
    }


    /**
     * A count of 0 shows nothing, and negative counts print as they are.
     */
    fun setShareNum(vNum: Int) {
        val shareNum = vNum
        if (shareNum >= 10000) {
            // The count is divided into tens of thousands before rounding, so 15000 shows "1.5w"
            // and 9999 shows the plain number.
            val bigDecimal = BigDecimal.valueOf(shareNum / 10000.0)
            shareCountText!!.text =
                String.format("%sw",
                    bigDecimal.setScale(1, RoundingMode.HALF_UP).toDouble())
        } else if (shareNum == 0) {
            shareCountText!!.text = ""
        } else {
            shareCountText!!.text = shareNum.toString()
        }
    }


       /**
        * Negative counts show as 0, and unlike setShareNum a zero count prints "0" rather than
        * nothing.
        */
       fun setLikeCount(vNum: Long) {
           var likeNum = vNum
           if (likeNum < 0) {
               likeNum = 0
           }
           if (likeNum >= 10000) {
               // As in setShareNum, 25400 becomes 2.54 before rounding and shows "2.5w".
               val bigDecimal = BigDecimal.valueOf(likeNum / 10000.0)
               likeCountText!!.text =
                   String.format("%sw",
                       bigDecimal.setScale(1, RoundingMode.HALF_UP).toDouble())
           } else {
               likeCountText!!.text = likeNum.toString()
           }
    }


    /**
     * Keeps the given map object itself as likeInfoMap, so later changes to it are seen by
     * updateCurrentVideoUi. The icon is updated only when the current mediaId has an entry.
     * Otherwise it is left as it was, unlike updateCurrentVideoUi, which clears it.
     */
    fun setLikeData(likeData: HashMap<String, LikeInfoBean>) {
        this.likeInfoMap = likeData
        val mediaId = videoList!![this.currentPosition].mediaId!!
        if (this.likeInfoMap.containsKey(mediaId)) {
            val likeInfoBean = likeInfoMap[videoList!![this.currentPosition].mediaId]
            if (!ObjectUtils.isEmpty(likeInfoBean)) {
                likeIcon!!.isSelected = likeInfoBean!!.like
            }
        }
    }

}
