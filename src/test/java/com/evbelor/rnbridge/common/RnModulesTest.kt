package com.evbelor.rnbridge.common

import android.app.Application
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evbelor.rnbridge.common.weixin.RNwxApiModule
import app.router.SchemeRouter
import com.blankj.utilcode.util.c_2
import com.evbelor.reactnative.common.package_.ReactSourceCode
import com.facebook.react.bridge.JavaOnlyMap
import com.learnium.RNDeviceInfo.RNDeviceModule
import com.reactnativecommunity.clipboard.ClipboardModule
import download.DownloadListenerRegistry
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.rn.RnHost
import testing.rn.ShadowArguments
import testing.rn.ShadowSoLoader
import testing.rn.TestPromise
import java.io.File

/** The bridge modules that need no app start, called as the pages' JS calls them. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowArguments::class, ShadowSoLoader::class],
    instrumentedPackages = ["com.facebook.react.bridge", "com.facebook.soloader"]
)
class RnModulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun sourceCodeGivesTheBundleUrl() {
        val host = RnHost(app, "assets://Medical_Consult_Damrey/index.jsbundle")
        val promise = TestPromise()
        ReactSourceCode(host.context).getSourceUrl(promise)
        assertEquals("assets://Medical_Consult_Damrey/index.jsbundle", (promise.resolved as JavaOnlyMap).getString("sourceURL"))
    }

    @Test
    fun mediaTellsTheVoiceDirectoryAndWhetherAVoiceFileIsThere() {
        val module = RNMediaModule(RnHost(app).context)
        val path = TestPromise().also { module.voiceSavePath(it) }.resolved as String
        val missing = TestPromise().also { module.voiceIsExist("v1.amr", it) }
        File(path).mkdirs()
        File(path, "v1.amr").writeText("voice")
        val present = TestPromise().also { module.voiceIsExist("v1.amr", it) }
        assertEquals(c_2.o(app), path)
        assertEquals(false, missing.resolved)
        assertEquals(true, present.resolved)
    }

    @Test
    fun deviceInfoAnswers() {
        val promise = TestPromise()
        RNDeviceModule(RnHost(app).context).getFontScale(promise)
        assertEquals(1.0f, promise.resolved)
    }

    @Test
    fun clipboardKeepsWhatThePageCopied() {
        val module = ClipboardModule(RnHost(app).context)
        module.setString("ward 7")
        val promise = TestPromise()
        module.getString(promise)
        assertEquals("ward 7", promise.resolved)
    }

    @Test
    fun downloaderEmitterSendsProgressWhileThePageListens() {
        val host = RnHost(app)
        val module = RNDownloaderEmitter(host.context)
        module.initialize()
        DownloadListenerRegistry.listeners.forEach { it.onProgress(3, 10, "task-1") }
        module.addListener(RNDownloaderEmitter.rnDownloaderDidChanged)
        DownloadListenerRegistry.listeners.forEach { it.onProgress(4, 10, "task-1") }
        assertEquals(1, host.events.size)
        val (name, data) = host.events.single()
        assertEquals("RNDownloaderDidChanged", name)
        assertEquals(mapOf("completedCount" to "4", "totalCount" to "10", "taskID" to "task-1"), (data as JavaOnlyMap).toHashMap())
    }

    @Test
    fun qrCodeScanAnswersWithTheScannedText() {
        val asked = mutableListOf<String>()
        // the page-router route's part: the Scan page answers with what it read
        SchemeRouter.register("page-router") { _, task ->
            asked.add(task.uri.toString())
            task.resultCallback?.onResult(0, "", JSONObject().put("result", "taiyi://ump/video?diagnosisId=9"))
        }
        val promise = TestPromise()
        RNQRCodeModule(RnHost(app).context).startQRCodeScan(promise)
        assertEquals("taiyi://ump/video?diagnosisId=9", promise.resolved)
        assertEquals("Scan", android.net.Uri.parse(asked.single()).getQueryParameter("viewName"))
    }

    @Test
    fun bluetoothStateBroadcastReachesThePage() {
        val host = RnHost(app)
        RNBluStateBroadcastModule(host.context).initialize()
        LocalBroadcastManager.getInstance(app)
            .sendBroadcast(Intent("blutooth_connect_status_change").putExtra("status", 1))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("blutooth_connect_status_change" to "{\"connected\":1}"), host.events)
    }

    @Test
    fun configureOpensTheVideoConsultRoute() {
        val asked = mutableListOf<String>()
        SchemeRouter.register("ump") { _, task -> asked.add(task.uri.toString()) }
        ConfigureModule(RnHost(app).context).onOpenVideo()
        assertEquals(listOf("taiyi://ump/video?diagnosisId=1006"), asked)
    }

    @Test
    fun messengerShareHandsTheContentToTheShareEvent() {
        val asked = mutableListOf<String>()
        SchemeRouter.register("eventbus_weixinshare") { _, task -> asked.add(task.uri.getQueryParameter("params")!!) }
        val promise = TestPromise()
        RNwxApiModule(RnHost(app).context).shareToWeixin(JavaOnlyMap.of("title", "Checkup"), promise)
        assertEquals(true, promise.resolved)
        assertEquals("Checkup", JSONObject(asked.single()).getString("title"))
    }
}
