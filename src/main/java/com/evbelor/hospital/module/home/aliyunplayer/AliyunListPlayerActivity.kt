/*
 * Shows a scrollable list of videos in a list player view, launched with a JSON video list passed
 * as an intent extra. initPreConfig builds the binding by hand. initView then wires the toolbar,
 * the network watcher and the player listeners, and initData parses the extra, starts playback at
 * the requested index and observes the view model's LiveData for list pages, like info and like
 * results. fetchMediaInfo, which onResume calls with currentIndex, queries like info for media not
 * yet in likeInfoMap and also queries media info, handing both results to observers built on the
 * view model. The nested callbacks hold the activity through weak references and drive paging
 * through the view model's hasMore flag.
 */
package com.evbelor.hospital.module.home.aliyunplayer

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import app.video.ActionClickListener
import app.video.BooleanResultObserver
import app.video.CancelLikeObserver
import app.video.VideoListObserver
import app.video.MediaInfoObserver
import app.video.VideoListViewModel
import app.json.JsonUtils
import app.api.auth.AuthApiHolder
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.rxjava.rxlife.life
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoList
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoListBean
import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.data.bean.LikeInfoBean
import com.evbelor.hospital.module.home.data.net.request.DataEvent
import com.evbelor.hospital.module.home.data.net.request.MediaActiveReq
import com.evbelor.hospital.module.home.data.net.request.QueryLikeInfoReq
import com.evbelor.hospital.module.home.data.net.request.RequestParam
import network.NetWatchDog
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import databinding.ActivityBinding
import okhttp3.MediaType
import okhttp3.RequestBody

class AliyunListPlayerActivity : BaseActivity() {
    /**
     * Created lazily on first access and shared by the observers, the nested callbacks and every
     * network request below, whose subscriptions are bound to its lifetime through life().
     */
    val viewModel: VideoListViewModel by lazy {
        ViewModelProvider(this).get(VideoListViewModel::class.java)
    }
    /**
     * The same list instance is passed to listPlayerView.setData; a refresh clears and refills it,
     * and a load-more page appends to it.
     */
    val videoList: ArrayList<VideoListBean> by lazy { arrayListOf<VideoListBean>() }
    /**
     * Like state keyed by mediaId; a present key makes fetchMediaInfo skip the like query, and a
     * later result for the same mediaId replaces the earlier one.
     */
    private val likeInfoMap by lazy { hashMapOf<String, LikeInfoBean>() }
    /**
     * Assigned in initPreConfig; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBinding
    private lateinit var mNetWatchDog: NetWatchDog
    var startTimeMillis = 0L
    /**
     * Set by initData to a valid starting index; onResume passes it to fetchMediaInfo.
     */
    var currentIndex = 0
    /**
     * Classification sent with data events and passed to loadVideos when refreshing or paging.
     */
    var videoTag = ""

    override fun initView() {
        startTimeMillis = System.currentTimeMillis()
        //状态栏透明和间距处理
        binding.toolbar.setOnClickListener(ActionClickListener(this, 0))
        val color = ContextCompat.getColor(this, R.color.colorBlack)
        // This flag is needed for the navigationBarColor on the next line to take effect.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = color
        // Pushes the toolbar down by the status bar height so it is not drawn beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar)

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The back arrow is tinted white with SRC_ATOP, so only its opaque pixels take the colour;
        // a missing drawable leaves the default indicator.
        val upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        upArrow?.let {
            it.setColorFilter(
                ContextCompat.getColor(this, R.color.colorWhite),
                PorterDuff.Mode.SRC_ATOP
            )
            supportActionBar?.setHomeAsUpIndicator(it)
        }

        // onStart and onStop read mNetWatchDog, so it must be assigned before they run.
        mNetWatchDog = NetWatchDog(this)
        mNetWatchDog.mobileDataListener = MobileDataCallback(this)
        mNetWatchDog.networkListener = NetworkCallback(this)
        binding.listPlayerView.setOnRefreshDataListener(RefreshCallback(this))
        binding.listPlayerView.setOnPageSelectedListener(AliyunPageSelectedListener(this))
        binding.listPlayerView.setOnListPlayerViewListener(PlayerActionListener(this))
        viewModel.mediaInfoLive.observe(this, MediaInfoObserver(this))
    }

    override fun initData() {
        intent.getStringExtra("key_video_list")?.let {
            val bean = JsonUtils.fromJson(VideoList::class.java, it)
            // An empty tag becomes "推荐". A null tag gives false from the null-safe equals and then
            // falls through the elvis operator to "".
            videoTag = if (bean.tag.equals("", ignoreCase = false)) "推荐" else bean.tag ?: ""
            // prepareVideoBeans fills mediaUrl and mediaId before the list is shown, since later
            // code reads mediaId with !!.
            videoList.addAll(AliyunListPlayerActivity.prepareVideoBeans(bean.list))
            binding.listPlayerView.setData(videoList)
            val index = bean.index
            val listPlayerView = binding.listPlayerView
            // Playback starts only for an index within the list. The title, play count and click
            // event below are skipped for an index outside the list.
            if (index >= 0) {
                // Example: index 4 in a five-item list plays item 4, while index 5 plays nothing.
                if (index < listPlayerView.videoList!!.size) {
                    listPlayerView.recyclerView!!.scrollToPosition(index)
                    listPlayerView.currentPosition = index
                    listPlayerView.playAt(index)
                }
            }

            // Leaves the let block for an out-of-range index, so no title, play count or click
            // event is produced. For example, index 5 with three videos stops here.
            if (bean.index !in videoList.indices) return@let
            currentIndex = bean.index
            supportActionBar?.run {
                title = videoList[bean.index].title.orEmpty()
            }
            viewModel.addPlayTimes(videoList[bean.index].txVid.orEmpty())
            // Reports a click event with the current time as "yyyy-MM-dd HH:mm:ss"; a null mediaId
            // throws here.
            sendDataEvent(
                "click",
                dateFormat.format(System.currentTimeMillis()),
                "",
                arrayOf(videoList[bean.index].mediaId!!),
                videoTag
            )
        }
        viewModel.videoListLive.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                // Unchecked cast; a null or empty list is ignored.
                val list = t as List<VideoListBean>?

                if (list?.isNotEmpty() == true) {
                    LogUtils.d(list)
                    val bean = AliyunListPlayerActivity.prepareVideoBeans(list)
                    // hasMore acts as a mode flag set by RefreshCallback. True means a
                    // pull-to-refresh, so the list is replaced; false means load-more, so the page
                    // is appended.
                    if (viewModel.hasMore) {
                        binding.listPlayerView.refreshLayout?.isRefreshing = false
                        videoList.clear()
                        videoList.addAll(bean)
                        binding.listPlayerView.setData(videoList)
                    } else {
                        videoList.addAll(bean)
                        val listPlayerView = binding.listPlayerView
                        listPlayerView.isLoadingMore = false
                        listPlayerView.adapter?.let { adapter ->
                            adapter.items.addAll(bean)
                            // The inserted range is the new tail. Example: 10 items plus a 5-item
                            // page gives 15, so items 10 to 14 are announced.
                            adapter.notifyItemRangeInserted(adapter.items.size - bean.size, bean.size)
                        }
                        listPlayerView.refreshLayout?.isRefreshing = false
                    }
                }
            }
        })
        viewModel.likeInfoLive.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                val bean = t as LikeInfoBean
                likeInfoMap[bean.mediaId] = bean
                //点赞数据后续处理
                binding.listPlayerView.setLikeData(likeInfoMap)
            }
        })
        viewModel.likeResult.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                val bean = t as LikeInfoBean
                // bean.position indexes videoList; a position outside the list throws.
                val info = videoList[bean.position]
                // Only results with like set change anything. preLike picks the direction: true
                // adds one to thumbUpTimes, false subtracts one, so 7 becomes 8 or 6.
                if (bean.like) {
                    if (bean.preLike) {
                        binding.listPlayerView.reportAction("like", "like_click")
                        info.thumbUpTimes = info.thumbUpTimes!! + 1L
                        ToastUtils.make().setBgResource(R.drawable.toast_bg)
                            .setTextColor(resources.getColor(R.color.colorWhite)).setTextSize(16)
                            .setGravity(17, 0, 0).show("点赞成功")
                    } else {
                        binding.listPlayerView.reportAction("like", "like_cancel")
                        info.thumbUpTimes = info.thumbUpTimes!! - 1L
                        ToastUtils.make().setBgResource(R.drawable.toast_bg)
                            .setTextColor(resources.getColor(R.color.colorWhite)).setTextSize(16)
                            .setGravity(17, 0, 0).show("取消点赞")
                    }
                    // Records the new state as like, so the stored entry matches the count just
                    // applied.
                    bean.like = bean.preLike
                    likeInfoMap[bean.mediaId] = bean
                    binding.listPlayerView.setLikeData(likeInfoMap)
                    //刷新点赞数量
                    binding.listPlayerView.setLikeCount(info.thumbUpTimes!!)
                    //通知页面刷新点赞数量
                    Intent("com.taiyi.event.videoplaylikecountchange").apply {
                        // The updated item goes out as JSON under "params" in a local broadcast;
                        // thumbUpTimes must be non-null or the !! above throws.
                        putExtra("params", JsonUtils.toJson(info))
                    }.run {
                        LocalBroadcastManager.getInstance(this@AliyunListPlayerActivity)
                            .sendBroadcast(this)
                    }
                }
            }
        })
    }

    override fun initPreConfig() {
        // Inflated without a parent and checked for both required children before use.
        val view = layoutInflater.inflate(R.layout.activity_aliyun_list_player, null, false)
        var id = R.id.list_player_view
        val listPlayerView = ViewBindings.findChildViewById<AliyunListPlayerView>(view, id)
        if (listPlayerView != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
            if (toolbar != null) {
                val root = view as ConstraintLayout
                binding = ActivityBinding(root, listPlayerView, toolbar)
                setContentView(root)
                return
            }
        }
        // id still holds the view that failed the lookup. If the list view is found but the
        // toolbar is not, id was switched to R.id.toolbar, so the message names the toolbar.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns at once for an index outside videoList. The like query runs only when the mediaId is
     * absent from likeInfoMap, while the media info query runs on every call.
     */
    fun fetchMediaInfo(position: Int) {
        if (position !in videoList.indices) return
        val bean = videoList[position]
        if (!likeInfoMap.containsKey(videoList[position].mediaId)) {
            val likeViewModel = viewModel
            val mediaId = bean.mediaId!!
            val req = QueryLikeInfoReq(mediaId)
            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(req)
            )
            AuthApiHolder.authApi.queryVideoLikeInfo(body)
                .compose(HttpResponseTransformer())
                .compose(IoToMainTransformer())
                .life(likeViewModel)
                .subscribeWith(CancelLikeObserver(likeViewModel, position, mediaId))
        }
        val info = videoList[position]
        val mediaViewModel = viewModel
        val mediaId = info.mediaId!!
        val req = MediaActiveReq("/media/info", RequestParam(media_id = mediaId))
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.toJson(req)
        )
        AuthApiHolder.authApi.queryMediaRoute(body)
            .compose(HttpResponseTransformer())
            .compose(IoToMainTransformer())
            .life(mediaViewModel)
            .subscribeWith(VideoListObserver(mediaViewModel))
    }

    override fun onBackPressed() {
        // In full screen, back only exits full screen; a second press leaves the activity.
        if (binding.listPlayerView.isFullScreen) {
            binding.listPlayerView.toggleFullScreen()
        } else
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player with true, then tells local receivers through a broadcast that a play
        // was made.
        binding.listPlayerView.vodPlayer?.stopPlay(true)
        Intent("com.taiyi.event.videoplaycountadd").run {
            LocalBroadcastManager.getInstance(this@AliyunListPlayerActivity).sendBroadcast(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back key, including the full-screen exit.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Marks the player as in the background while paused; onResume and onStart clear it.
        binding.listPlayerView.setOnBackground(true)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes like and media info for the current item on every resume, including the first.
        fetchMediaInfo(currentIndex)
        binding.listPlayerView.setOnBackground(false)
    }

    override fun onStart() {
        super.onStart()
        binding.listPlayerView.setOnBackground(false)
        // registration failures are ignored
        try {
            // The receiver is registered here and unregistered in onStop, so it only listens while
            // the activity is started.
            mNetWatchDog.context.registerReceiver(mNetWatchDog.receiver, mNetWatchDog.intentFilter)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        binding.listPlayerView.setOnBackground(true)
        // unregistering a receiver that is not registered throws; ignored
        try {
            mNetWatchDog.context.unregisterReceiver(mNetWatchDog.receiver)
        } catch (e: Exception) {
        }
    }

    companion object Launcher {
        /**
         * Shared formatter for event timestamps; the time zone and calendar come from the device
         * defaults.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        /**
         * Changes each bean in place. When videoId is non-empty, videoUrl and videoId overwrite
         * mediaUrl and mediaId; otherwise the existing media fields are kept.
         */
        fun prepareVideoBeans(videoList: List<VideoListBean>) =
            videoList.map {
                if (!it.videoId.isNullOrEmpty()) {
                    it.mediaUrl = it.videoUrl
                    it.mediaId = it.videoId
                }
                it
            } as ArrayList<VideoListBean>

        /**
         * The intent is built with the given context but started from whatever activity is on top.
         */
        fun start(context: Context, videoList: String) {
            context.run {
                val intent = Intent(this, AliyunListPlayerActivity::class.java)
                intent.putExtra("key_video_list", videoList)
                ActivityUtils.getTopActivity().startActivity(intent)
            }
        }
    }


    /**
     * Sets hasMore before loadVideos so the videoListLive observer knows whether to replace the
     * list or append to it. Each call does nothing once the activity has been collected.
     */
    class RefreshCallback(aliyunListPlayerActivity: AliyunListPlayerActivity) : AliyunListPlayerView.RefreshDataListener {
        private val activityRef = WeakReference(aliyunListPlayerActivity)
        override fun onRefresh() {
            activityRef.get()?.let {
                it.viewModel.hasMore = true
                it.viewModel.loadVideos(it.videoTag)
            }
        }

        override fun onLoadMore() {
            activityRef.get()?.let {
                it.viewModel.hasMore = false
                it.viewModel.loadVideos(it.videoTag)
            }
        }

    }

    /**
     * Shows a toast when mobile data becomes active; the wifi and no-network callbacks do nothing.
     */
    class MobileDataCallback(aliyunListPlayerActivity: AliyunListPlayerActivity) : NetWatchDog.MobileDataListener {
        private val activityRef = WeakReference(aliyunListPlayerActivity)
        override fun onMobileActive() {
            activityRef.get()?.let {
                it.showToast("正在使用流量");
            }
        }

        override fun onWifiActive() {
            activityRef.get()?.let {
            }
        }

        override fun onNetworkUnavailable() {
            activityRef.get()?.let {
            }
        }
    }

    /**
     * Shows a toast only when the network disconnects; reconnecting does nothing.
     */
    class NetworkCallback(aliyunLivePlayerView: AliyunListPlayerActivity) : NetWatchDog.NetworkListener {
        private val activityRef = WeakReference(aliyunLivePlayerView)

        override fun onNetworkConnected() {
            activityRef.get()?.let {
            }
        }

        override fun onNetworkDisconnected() {
            activityRef.get()?.let {
                it.showToast("网络已断开");
            }
        }
    }

    /**
     * Wraps the event fields in a DataEvent, posts them as JSON through sendUserAction, and ties
     * the subscription to the view model's lifetime.
     */
    fun sendDataEvent(
        event: String, time: String, viewTime: String, mediaIds: Array<String>,
        classify: String
    ) {
        val dataEvent = DataEvent(
            eventAction = event,
            eventTime = time,
            viewTime = viewTime,
            bizId = mediaIds,
            classify = classify
        )
        val eventViewModel = viewModel
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.toJson(dataEvent)
        )
        AuthApiHolder.authApi.sendUserAction(body)
            .compose(HttpResponseTransformer())
            .compose(IoToMainTransformer())
            .life(eventViewModel)
            .subscribeWith(BooleanResultObserver())
    }


}
