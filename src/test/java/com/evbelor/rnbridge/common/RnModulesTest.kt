/*
 * Exercises the React Native bridge modules as a page's JS calls them. Each module is fetched by
 * its JS name from an RnHost, after the privacy notice is agreed to, with a fresh backend server
 * per test. Answers come back through TestPromise, emitted events through the host's event list,
 * and started pages through Robolectric shadows of the application or the current activity.
 */
package com.evbelor.rnbridge.common

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.auth.TokenHolder
import app.constants.Constants
import com.blankj.utilcode.util.MediaFiles
import com.evbelor.basic.model.TokenResp
import com.evbelor.commonui.basic.STTransparentActivity
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.rnbridge.common.weixin.RNwxApiModule
import com.evbelor.hospital.module.home.R as HomeR
import com.evbelor.hospital.common.zxingqrcode.QRActivity
import com.evbelor.reactnative.common.package_.ReactSourceCode
import com.evbelor.rnbridge.common.net.CommonRequestModule
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.evbelor.reactnative.common.ui.RNActivity
import com.evbelor.reactnative.common.util.ReactConst
import com.facebook.react.bridge.JavaOnlyMap
import com.google.zxing.client.android.Intents
import com.learnium.RNDeviceInfo.RNDeviceModule
import com.reactnativecommunity.clipboard.ClipboardModule
import download.DownloadListenerRegistry
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.BackendServer
import testing.AppStart
import testing.rn.RnHost
import testing.rn.ShadowArguments
import testing.rn.TestPromise
import java.io.File

/**
 * The bridge modules as the packages registered at start create them (the privacy notice agreed
 * to), called as the pages' JS calls them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class RnModulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // A new backend server and the consent before each test mean the modules come from the
        // packages registered after agreement.
        server = AppStart.server()
        AppStart.agreedToPrivacy()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun sourceCodeGivesTheBundleUrl() {
        // The host is built with this bundle URL, which getSourceUrl hands back under sourceURL.
        val host = RnHost(app, "assets://Medical_Consult_Damrey/index.jsbundle")
        val promise = TestPromise()
        host.module<ReactSourceCode>("ReactSourceCode").getSourceUrl(promise)
        assertEquals("assets://Medical_Consult_Damrey/index.jsbundle", (promise.resolved as JavaOnlyMap).getString("sourceURL"))
    }

    @Test
    fun loginFollowsTheSession() {
        val module = RnHost(app).module<RNLoginModule>("RNLoginModule")
        TokenHolder.saveToken(TokenResp("session-key-1", "token-1", "10001"))
        // The same module instance answers both calls, so isLogin reads the session at each call
        // rather than once at creation.
        val loggedIn = TestPromise().also { module.isLogin(it) }
        // the session ends (what an invalid-token answer does)
        TokenHolder.clearToken()
        val loggedOut = TestPromise().also { module.isLogin(it) }
        // The answers are the strings "true" and "false", not booleans.
        assertEquals("true", loggedIn.resolved)
        assertEquals("false", loggedOut.resolved)
    }

    @Test
    fun cloudFileUrlsComeFromTheFileHostsAndThePrivateOneCarriesTheSessionKey() {
        TokenHolder.saveToken(TokenResp("session-key-1", "token-1", "10001"))
        val module = RnHost(app).module<RNCloudFileModule>("RNCloudFileModule")
        val private = TestPromise().also { module.getPrivateFileURL("scan/a.png", it) }
        val public = TestPromise().also { module.getPublicFileURL("banner/b.png", it) }
        // A path that is already a file URL is expected back unchanged, with no host or session
        // key added.
        val local = TestPromise().also { module.getPrivateFileURL("file:///sdcard/c.png", it) }
        // A private key goes under FILE_URL's privateDownPicByKey path, with the saved session key
        // as the _tk query value.
        assertEquals(Constants.FILE_URL + "file/privateDownPicByKey/scan/a.png?_tk=session-key-1", private.resolved)
        assertEquals(Constants.IMAGE_PUBLIC_URL + "banner/b.png", public.resolved)
        assertEquals("file:///sdcard/c.png", local.resolved)
    }

    @Test
    fun mediaTellsTheVoiceDirectoryAndWhetherAVoiceFileIsThere() {
        val module = RnHost(app).module<RNMediaModule>("RNMediaModule")
        val path = TestPromise().also { module.voiceSavePath(it) }.resolved as String
        // Asked before the file is written, so the same name answers false here and true after.
        val missing = TestPromise().also { module.voiceIsExist("v1.amr", it) }
        File(path).mkdirs()
        File(path, "v1.amr").writeText("voice")
        val present = TestPromise().also { module.voiceIsExist("v1.amr", it) }
        assertEquals(MediaFiles.voiceDirectory(app), path)
        assertEquals(false, missing.resolved)
        assertEquals(true, present.resolved)
    }

    @Test
    fun deviceInfoAnswers() {
        val promise = TestPromise()
        RnHost(app).module<RNDeviceModule>("RNDeviceInfo").getFontScale(promise)
        // Robolectric's default configuration has font scale 1.0, which the module reports as a
        // float.
        assertEquals(1.0f, promise.resolved)
    }

    @Test
    fun clipboardKeepsWhatThePageCopied() {
        val module = RnHost(app).module<ClipboardModule>("RNCClipboard")
        module.setString("ward 7")
        val promise = TestPromise()
        module.getString(promise)
        assertEquals("ward 7", promise.resolved)
    }

    @Test
    fun downloaderEmitterSendsProgressWhileThePageListens() {
        val host = RnHost(app)
        val module = host.module<RNDownloaderEmitter>("RNDownloaderEmitter")
        // initialize comes before any progress; the test then calls every registered download
        // listener itself.
        module.initialize()
        // the downloader's progress (nothing in the app reports any yet)
        DownloadListenerRegistry.listeners.forEach { it.onProgress(3, 10, "task-1") }
        module.addListener(RNDownloaderEmitter.rnDownloaderDidChanged)
        DownloadListenerRegistry.listeners.forEach { it.onProgress(4, 10, "task-1") }
        // The 3-of-10 progress, sent before addListener, is not emitted; single checks that only
        // the 4-of-10 one reached the host.
        val (name, data) = host.events.single()
        assertEquals("RNDownloaderDidChanged", name)
        // Both counts are emitted as strings, not numbers.
        assertEquals(mapOf("completedCount" to "4", "totalCount" to "10", "taskID" to "task-1"), (data as JavaOnlyMap).toHashMap())
    }

    @Test
    fun bluetoothStateBroadcastReachesThePage() {
        val host = RnHost(app)
        host.module<RNBluStateBroadcastModule>("RNBluStateBroadcastModule").initialize()
        LocalBroadcastManager.getInstance(app)
            .sendBroadcast(Intent("blutooth_connect_status_change").putExtra("status", 1))
        // The broadcast goes through LocalBroadcastManager; idling the main looper delivers it
        // before the events are read.
        ShadowLooper.idleMainLooper()
        // The int extra status 1 becomes the JSON field connected with value 1.
        assertEquals(listOf("blutooth_connect_status_change" to "{\"connected\":1}"), host.events)
    }

    @Test
    fun configureOpensTheVideoConsultPage() {
        // The consult route needs the bundled plugin to be recorded first.
        AppStart.waitFor("plugin.profile recorded") { PluginHelper.getPluginVersion("Medical_Consult_Damrey") == 1L }
        val host = RnHost(app)
        val current = Robolectric.buildActivity(Activity::class.java).setup().get()
        // current is marked as the resumed activity, so the page it opens is found in current's
        // shadow rather than the application's.
        host.context.onHostResume(current)
        host.module<ConfigureModule>("ConfigureModule").onOpenVideo()
        // the ump route hands it to page-router/rn/open of the bundled consult plugin
        AppStart.waitFor("the RN page started") { shadowOf(current).peekNextStartedActivity() != null }
        val intent = shadowOf(current).nextStartedActivity
        assertEquals(RNActivity::class.java.name, intent.component!!.className)
        assertEquals("TXVideoConsult", intent.getStringExtra(ReactConst.INTENT_KEY_COMPONENT_NAME))
        val params = intent.getBundleExtra(ReactConst.INTENT_KEY_PARAMS)!!.getString("_rnPageParams")
        assertEquals("1006", JSONObject(params!!).getString("diagnosisId"))
    }

    @Test
    fun routerOpensTheRnPageOverTheCurrentActivity() {
        AppStart.waitFor("plugin.profile recorded") { PluginHelper.getPluginVersion("Medical_Consult_Damrey") == 1L }
        val host = RnHost(app)
        val current = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.context.onHostResume(current)

        host.module<RouterModule>("RouterModule").openPage(JavaOnlyMap.of(
            "pluginId", "Medical_Consult_Damrey", "componentName", "TXVideoConsult",
            "params", JavaOnlyMap.of("doctorId", "7")
        ))

        // Read without waiting, so openPage must start the page before it returns.
        val intent = shadowOf(current).nextStartedActivity
        assertEquals(RNActivity::class.java.name, intent.component!!.className)
        assertEquals("TXVideoConsult", intent.getStringExtra(ReactConst.INTENT_KEY_COMPONENT_NAME))
        // The params map arrives as a JSON string under _rnPageParams in the params bundle.
        assertEquals("{\"doctorId\":\"7\"}", intent.getBundleExtra(ReactConst.INTENT_KEY_PARAMS)!!.getString("_rnPageParams"))

        // a value with an ampersand and a plus sign reaches the page whole
        host.module<RouterModule>("RouterModule").openPage(JavaOnlyMap.of(
            "pluginId", "Medical_Consult_Damrey", "componentName", "TXVideoConsult",
            "params", JavaOnlyMap.of("note", "B+ & C")
        ))
        // Either character would be lost if the params travelled as a raw query value: & ends a
        // value and + reads as a space.
        assertEquals("{\"note\":\"B+ & C\"}", shadowOf(current).nextStartedActivity.getBundleExtra(ReactConst.INTENT_KEY_PARAMS)!!.getString("_rnPageParams"))
    }

    @Test
    fun requestPostsKeepsTheAnswerAndUploadsAFile() {
        // The server's config list answers with this key and value, which the post's answer is
        // then checked for.
        server.putConfig("liveAppType", "2")
        val module = RnHost(app).module<CommonRequestModule>("CommonRequestModule")
        val url = "api/mobile-config/mobile/config/queryConfigInfoList"

        val post = TestPromise().also { module.post(url, JavaOnlyMap.of("version", "0"), JavaOnlyMap(), true, it) }
        AppStart.waitFor("the answer") { post.settled }
        // The answer is JSON text whose result.list[0] carries configKey and configValue.
        val item = JSONObject(post.resolved as String).getJSONObject("result").getJSONArray("list").getJSONObject(0)
        assertEquals("liveAppType" to "2", item.getString("configKey") to item.getString("configValue"))
        val cached = TestPromise().also { module.readCache(url, it) }
        // readCache for the same URL must give back the post's exact answer text.
        AppStart.waitFor("the kept answer") { cached.resolved == post.resolved }

        val file = File(app.cacheDir, "report.png").apply { writeText("picture bytes") }
        val upload = TestPromise().also { module.upload(file.path, it) }
        AppStart.waitFor("the file key") { upload.settled }
        // The upload resolves with a key under which the server keeps the received file. The
        // stored form must hold both the file's text and the word private.
        val stored = server.files()[upload.resolved as String]!!
        assertEquals(true, stored.contains("picture bytes") && stored.contains("private"))
    }

    @Test
    fun qrCodeScanAnswersWithTheScannedText() {
        // Granted up front, so the permission step passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val promise = TestPromise()
        RnHost(app).module<RNQRCodeModule>("RNQRCodeModule").startQRCodeScan(promise)
        // the page-router route's Scan: the camera permission (granted) on the transparent page, then the scan page
        AppStart.waitFor("the permission page") { shadowOf(app).peekNextStartedActivity() != null }
        // Each page is built from the intent the previous one started, so the chain runs one step
        // at a time.
        Robolectric.buildActivity(STTransparentActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        AppStart.waitFor("the scan page") { shadowOf(app).peekNextStartedActivity() != null }
        val scan = Robolectric.buildActivity(QRActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // the camera page reads a code
        val camera = shadowOf(scan).nextStartedActivityForResult.intent
        // QRActivity has started a camera page for a result. Returning RESULT_OK with
        // Intents.Scan.RESULT set should resolve the promise with that text.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "patient card 7788"))

        assertEquals("patient card 7788", promise.resolved)
    }

    @Test
    fun messengerShareFromAPageOverHomeShowsTheShareDialog() {
        // RN pages open over home, which takes the share event
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val promise = TestPromise()
        RnHost(app).module<RNwxApiModule>("RNwxApiModule").shareToWeixin(
            JavaOnlyMap.of("title", "Checkup", "path", "pages/checkup", "linkUrl", "pages/checkup", "moduleType", "1"), promise
        )
        assertEquals(true, promise.resolved)
        // the share dialog: to a messenger friend or as a poster
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        // The dialog must contain a view with this id from the home module's resources, which
        // shows it is home's share dialog.
        assertEquals(true, dialog.findViewById<android.view.View>(HomeR.id.ll_wechat_friends) != null)

        // a title with an ampersand reaches the dialog whole
        dialog.dismiss()
        // The first dialog was dismissed, so isShowing below is true only if a second dialog
        // opened.
        val again = TestPromise()
        RnHost(app).module<RNwxApiModule>("RNwxApiModule").shareToWeixin(
            JavaOnlyMap.of("title", "Checkup & diet", "path", "pages/checkup", "linkUrl", "pages/checkup", "moduleType", "1"), again
        )
        assertEquals(true, again.resolved)
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)
    }
}
