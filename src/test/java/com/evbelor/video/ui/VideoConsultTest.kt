/*
 * Drives RTCActivity through a video consultation against the local backend. callWithDoctor holds
 * the shared path: start the activity with an order and doctor id, wait for the consult number,
 * accept the consult on the server, wait until the room is entered, then let the doctor join. One
 * test then hangs up and another uploads pictures. A third test shows that a missing diagnosisId
 * ends the activity before any consult request. Every wait idles the main looper in 100 ms steps,
 * because callbacks, polling and the call timer all run there.
 */
package com.evbelor.video.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evbelor.video.R
import com.evbelor.webview.model.H5RouterModel
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.tencent.trtc.TRTCCloud
import helper.DisplayUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.AppStart
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The video consultation (RTCActivity, opened with its own Intent: the RN page that opens it is not
 * in the tree): the order's diagnosis submitted, the wait for the doctor, the room joined with the
 * server's credentials (RTC engine stand-in), the doctor entering, pictures uploaded during the call,
 * the hang-up reported and the comment page opened.
 */
@RunWith(RobolectricTestRunner::class)
class VideoConsultTest {
    /**
     * Set in setUp, so each test starts with a fresh server and a logged-in user.
     */
    private lateinit var server: BackendServer
    /**
     * A getter rather than a stored value, so it always reads the current test run's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppStart.server()
        AppStart.loggedIn(server)
        shadowOf(app).grantPermissions(*DisplayUtils.PERMISSIONS_31)
    }

    @After
    fun tearDown() = server.stop()

    /** The app's callbacks land on the main looper; the poll and the call timer run on its clock. */
    private fun waitFor(what: String, condition: () -> Boolean) =
        AppStart.waitFor(what) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); condition() }

    /**
     * setup() runs the activity through create, start and resume, so its submission is already
     * under way when this returns.
     */
    private fun startCall(intent: Intent) = Robolectric.buildActivity(RTCActivity::class.java, intent).setup().get()

    /** Up to the doctor in the room: submitted, accepted by the doctor, room entered, doctor enters. */
    private fun callWithDoctor(): Pair<RTCActivity, BackendServer.Consult> {
        val rtc = startCall(Intent(app, RTCActivity::class.java).putExtra("diagnosisId", "ORDER-1").putExtra("doctorId", "D-7"))
        // consultNo is set only once the server has answered the submission; until the consult is
        // accepted the call stays Loading.
        waitFor("the diagnosis submitted") { rtc.consultNo != null }
        val consult = server.consult(rtc.consultNo)
        assertEquals("ORDER-1", consult.orderId)
        assertEquals("D-7", consult.doctorId)
        assertEquals(RTCActivity.CallState.Loading, rtc.callState)

        // The activity picks up this server-side acceptance on its own; the doctor name given here
        // must then show in doctorNameText.
        server.acceptConsult(consult.no, "王医生")
        val engine = TRTCCloud.sharedInstance(app)
        waitFor("the room entered") { rtc.callState == RTCActivity.CallState.Connecting }
        assertEquals("王医生", rtc.doctorNameText!!.text.toString())
        // The engine's room must be entered as the consult's patient, with the app id the server
        // hands out.
        assertEquals(consult.patientId, engine.room.userId)
        assertEquals(1400000001, engine.room.sdkAppId)

        // No wait follows the doctor's entry: Connected state, the main view bound to the doctor's
        // stream and the visible upload entry are all checked right away.
        engine.remoteUserEnter("doctor-7")
        assertEquals(RTCActivity.CallState.Connected, rtc.callState)
        assertEquals(rtc.mainVideoView, engine.remoteViews["doctor-7"])
        assertEquals(View.VISIBLE, rtc.uploadPicDialogLayout!!.visibility)
        // The timer advances on the main looper's clock, which the 100 ms idle steps move forward
        // until it reads two seconds.
        waitFor("the call timer") { rtc.linkedTimeText!!.text.toString() == "00:02" }
        return rtc to consult
    }

    @Test
    fun consultationFromJoinToHangUp() {
        val (rtc, consult) = callWithDoctor()

        // Hang-up asks for confirmation first; only the positive button of promptDialog ends the
        // call.
        rtc.findViewById<View>(R.id.button_hangup).performClick()
        rtc.promptDialog!!.findViewById<View>(com.evbelor.commonui.R.id.tv_positive)!!.performClick()
        // The server must record ENDED with reason 999999; the activity then finishes and opens
        // the comment page, whose URL carries the consult number and type VIDEO.
        waitFor("the hang-up reported") { consult.status == "ENDED" }
        assertEquals(999999, consult.endReason)
        assertTrue(rtc.isFinishing)
        val comment = shadowOf(app).nextStartedActivity
        assertEquals(
            "http://127.0.0.1:18090/?consultId=${consult.no}&consultType=VIDEO",
            (comment.getSerializableExtra("model") as H5RouterModel).url
        )
    }

    @Test
    fun picturesUploadedDuringTheCall() {
        val (rtc, consult) = callWithDoctor()
        rtc.uploadPicDialogLayout!!.performClick()
        val panel = rtc.uploadPictureDialog!!
        assertEquals(View.VISIBLE, panel.visibility)
        // The panel starts with a single add cell, and clicking it opens the picker activity.
        waitFor("the add cell") { panel.recyclerView.childCount == 1 }
        panel.recyclerView.getChildAt(0).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the picker: the user picks a picture, the compress engine runs, the result is handed back
        val picture = File(app.cacheDir, "tongue.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val media = LocalMedia.generateLocalMedia(app, picture.absolutePath)
        val config = SelectorProviders.getInstance().selectorConfig
        var compressed: String? = null
        config.compressFileEngine.onStartCompress(app, arrayListOf(Uri.fromFile(picture)),
            OnKeyValueResultCallbackListener { _, path -> compressed = path })
        waitFor("the compress") { compressed != null }
        media.compressPath = compressed
        media.isCompressed = true
        // Handing back one media fills the adapter with one item and enables the upload button.
        config.onResultCallListener.onResult(arrayListOf(media))
        assertEquals(1, panel.adapter!!.items.size)
        assertTrue(panel.uploadNowButton.isEnabled)

        panel.uploadNowButton.performClick()
        // The keys sent to the consult must match the keys of the files the server stored, in the
        // same order.
        waitFor("the keys sent to the consult") { consult.ossKeys.isNotEmpty() }
        assertEquals(server.files().keys.toList(), consult.ossKeys)
        // After the upload the panel closes, a success toast shows and the adapter is emptied.
        waitFor("the panel closed") { panel.visibility == View.GONE }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast())
        assertTrue(panel.adapter!!.items.isEmpty())
    }

    @Test
    fun noDiagnosisIdReturnsToTheRootPage() {
        // Without diagnosisId the checks right after setup already hold: an error toast, finishing
        // with PopToRoot, no consult and no request under /ump-consult.
        val rtc = startCall(Intent(app, RTCActivity::class.java).putExtra("doctorId", "D-7"))
        assertEquals("获取问诊单失败，请重试", ShadowToast.getTextOfLatestToast())
        assertTrue(rtc.isFinishing)
        assertEquals(RTCActivity.BackStatus.PopToRoot, rtc.backStatus)
        assertTrue(server.consults().isEmpty())
        assertNull(server.requests().firstOrNull { it.path.startsWith("/ump-consult") })
    }
}
