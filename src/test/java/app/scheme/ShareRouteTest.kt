/*
 * Tests the share/weixin/wechat route from a live web page, in both directions. Setup opens an
 * article page from the application context and takes the started WebviewBaseActivity, which is
 * then the context each share is dispatched from. shareLink builds the link message JSON,
 * optionally with a small PNG as a data-URI thumbnail, and dispatches it; installMessenger makes
 * the messenger package visible to the package manager. The first test decodes the outgoing
 * request from the started Intent and builds the matching reply. It then feeds the reply to
 * WXEntryActivity to check that the caller is answered.
 */
package app.scheme

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.widget.TextView
import app.constants.Constants
import app.dialog.CustomDialog
import app.router.SchemeRouter
import com.evbelor.commonui.R
import com.evbelor.hospital.common.wxapi.WXEntryActivity
import com.evbelor.webview.WebviewBaseActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.json.JSONObject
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
import server.BackendServer
import testing.AppStart
import testing.WebPages
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.util.Base64
import javax.imageio.ImageIO

/**
 * share/weixin/wechat from a web page: with the messenger app on the phone the OpenSDK hands it the
 * message, and the messenger app's answer (through WXEntryActivity) reaches the page's callback;
 * without it the user is told so.
 */
@RunWith(RobolectricTestRunner::class)
class ShareRouteTest {
    private lateinit var server: BackendServer
    private val app = RuntimeEnvironment.getApplication()
    private val answers = Answers()
    private lateinit var page: WebviewBaseActivity

    @Before
    fun onAWebPage() {
        server = AppStart.server()
        SchemeRouter.dispatch(app, null, Constants.H5_URL + "h5/article.html")
        page = WebPages.startNext()
    }

    @After
    fun stop() = server.stop()

    private fun shareLink(thumbnail: Boolean = true) {
        // An 8 x 8 RGB image encoded as PNG in memory, so the thumbnail is real image data.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        val params = JSONObject()
            .put("type", "weixin").put("title", "控糖指南").put("text", "三餐搭配")
            .put("contentType", "link").put("linkUrl", "https://example.org/a/1")
        if (thumbnail) params.put("thumbData", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()))
        // The whole JSON is one URL-encoded params value, so its quotes, colons and non-ASCII text
        // survive the query.
        SchemeRouter.dispatch(page, answers, "taiyi://share/weixin/wechat?params=" + URLEncoder.encode(params.toString(), "utf-8"))
    }

    /** The messenger app on the phone, signed as the OpenSDK expects it to be. */
    private fun installMessenger() {
        // Reads the SDK's private static field by reflection, with a null receiver because it is
        // static. The installed package then carries whatever signature the SDK compares against,
        // and nothing is hard-coded here. Class.forName throws if the SDK class is absent.
        val expected = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        // Only the package name, signature and ApplicationInfo are filled in; that is enough for
        // the package manager to report the package as installed with that signature.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(expected))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    @Test
    fun shareToAChatReachesTheMessengerAppAndItsAnswerTheCaller() {
        installMessenger()
        shareLink()
        AppStart.waitFor("the messenger app asked") { shadowOf(app).peekNextStartedActivity() != null }
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.component?.className)
        // Req(Bundle) rebuilds the request from the extras the SDK wrote, so the checks below read
        // what the messenger app would receive.
        val req = SendMessageToWX.Req(sent.extras)
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("控糖指南", req.message.title)
        assertEquals("三餐搭配", req.message.description)
        assertEquals("https://example.org/a/1", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertTrue(req.message.thumbData.isNotEmpty())

        // the messenger app answers: shared
        val resp = SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; transaction = req.transaction }
        // send starts the app's own .wxapi.WXEntryActivity with the reply in its extras. Under
        // Robolectric that only queues the Intent, which the next line picks up.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXEntryActivity"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        val answer: Intent = shadowOf(app).nextStartedActivity
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token") // the messenger app's mark
        // Building the entry screen with the reply is what delivers it, so the answer must already
        // be in answers once setup returns.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        assertEquals(0, answers.first().code)
        assertEquals("成功", answers.first().data!!.getString("result"))
        assertTrue(entry.isFinishing)
    }

    @Test
    fun aLinkWithoutAThumbnailIsSentToo() {
        installMessenger()
        shareLink(thumbnail = false)
        // Without thumbData the request is still sent; only the link is checked here.
        AppStart.waitFor("the messenger app asked") { shadowOf(app).peekNextStartedActivity() != null }
        val req = SendMessageToWX.Req(shadowOf(app).nextStartedActivity.extras)
        assertEquals("https://example.org/a/1", (req.message.mediaObject as WXWebpageObject).webpageUrl)
    }

    @Test
    fun withoutTheMessengerAppTheUserIsToldAndNothingIsSent() {
        shareLink()
        // installMessenger is not called, so the package manager knows no messenger package. The
        // notice dialog is polled for because it may appear after dispatch returns.
        AppStart.waitFor("the notice") { ShadowDialog.getLatestDialog() is CustomDialog }
        val dialog = ShadowDialog.getLatestDialog() as CustomDialog
        assertEquals("手机上没有安装微信", dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(answers.all.isEmpty())
    }
}
