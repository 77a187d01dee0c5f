package com.evbelor.hospital.module.home.aliyunplayer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.json.JsonUtils
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.aliyunplayer.adapter.VideoListAdapter
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoList
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoListBean
import com.evbelor.hospital.module.home.ui.activity.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import server.BackendServer
import testing.AppStart
import java.util.concurrent.TimeUnit

/**
 * The short-video list (AliyunListPlayerActivity.Launcher.start with a JSON list, as the routes
 * videoList / videpPlayerList call it) on the VOD player stand-in, its like and load-more against
 * the backend; and the single player (VideoPlayerActivity with key_url).
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppStart.server()
        AppStart.loggedIn(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) =
        AppStart.waitFor(what) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); condition() }

    private fun url(id: String) = "http://127.0.0.1:18090/video/$id.mp4"

    @Test
    fun shortVideoListWithLikeAndLoadMore() {
        // the two videos the opening page shows (its own list), two more recommended under the tag
        server.publishVideo("m1", "首页", "睡眠", url("m1"))
        server.publishVideo("m2", "首页", "饮食", url("m2"))
        server.publishVideo("m3", "健康", "运动", url("m3"))
        server.publishVideo("m4", "健康", "血压", url("m4"))
        val shown = mutableListOf(
            VideoListBean(title = "睡眠", mediaId = "m1", txVid = "m1", mediaUrl = url("m1"), thumbUpTimes = 7),
            VideoListBean(title = "饮食", mediaId = "m2", txVid = "m2", mediaUrl = url("m2")),
        )
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        AliyunListPlayerActivity.Launcher.start(page, JsonUtils.toJson(VideoList(shown, 0, "健康")))
        val controller = Robolectric.buildActivity(AliyunListPlayerActivity::class.java, shadowOf(page).nextStartedActivity)
            .create().start().postCreate(null).resume()
        val screen = controller.get()
        val list = screen.binding.listPlayerView
        // the resume's media info (the server's like count replaces the page's) lands before the
        // first layout, whose page asks for more (each later refill of the list asks again)
        waitFor("the media info") { screen.videoList[0].thumbUpTimes == 0L }
        controller.visible().topActivityResumed(true)

        // the first video plays: prepared hides its cover; the play is counted and reported
        assertEquals(url("m1"), list.vodPlayer!!.url)
        waitFor("the first page") { list.recyclerView!!.findViewHolderForLayoutPosition(0) != null }
        val first = list.recyclerView!!.findViewHolderForLayoutPosition(0) as VideoListAdapter.VideoItemViewHolder
        waitFor("prepared") { first.cover.visibility == View.GONE }
        assertTrue(list.vodPlayer!!.isPlaying)
        list.vodPlayer!!.complete(65_000)
        assertEquals("01:05", list.totalPositionText!!.text.toString())
        waitFor("the play counted") { server.video("m1").playTimes == 1 && "click:m1" in server.userActions() }

        // load more: fewer than 5 pages left, so the tag's recommendations are appended
        waitFor("more videos") { screen.videoList.size == 4 }
        assertEquals(listOf("m1", "m2", "m3", "m4"), list.adapter!!.items.map { it.mediaId })

        // like
        list.likeIcon!!.performClick()
        waitFor("liked") { list.likeIcon!!.isSelected }
        assertTrue("10001" in server.video("m1").likedBy)
        assertEquals("1", list.likeCountText!!.text.toString())
        assertEquals("点赞成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue("thumbUp:m1" in server.userActions())

        // share: the sheet, then its poster
        list.shareIcon!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_share_poster).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_qrCode) != null)
    }

    @Test
    fun singlePlayerPlaysTheUrl() {
        val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("key_url", url("intro"))
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        val video = shadowOf(screen.binding.videoView)
        assertEquals(url("intro"), video.videoPath)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }
}
