package app.share

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import app.router.SchemeCallback
import app.router.SchemeRouter
import com.evbelor.hospital.common.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.util.Base64
import javax.imageio.ImageIO

/**
 * A page shares a link to a messenger chat (share/weixin/wechat): WeChatShare sends it through the real
 * OpenSDK to the messenger app, whose answer comes back through <package>.wxapi.WXEntryActivity.
 */
@RunWith(RobolectricTestRunner::class)
class MessengerShareTest {

    @Test
    fun aSharedLinkReachesTheMessengerAndItsAnswerThePage() {
        val app = RuntimeEnvironment.getApplication()
        // the device has the messenger app, signed with its publisher's certificate (the OpenSDK checks it)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(MESSENGER_CERT))
        })
        val thumb = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        val params = JSONObject()
            .put("type", "weixin").put("title", "Clinic hours").put("text", "Open all week")
            .put("contentType", "link").put("linkUrl", "https://care.medportal.example/hours")
            .put("thumbData", Base64.getEncoder().encodeToString(thumb.toByteArray()))
        val answers = mutableListOf<Pair<Int, JSONObject?>>()
        SchemeRouter.dispatch(app, object : SchemeCallback {
            override fun onResult(code: Int, msg: String, data: JSONObject?) {
                answers.add(code to data)
            }
        }, "taiyi://share/weixin/wechat?params=" + URLEncoder.encode(params.toString(), "utf-8"))

        var sent: android.content.Intent? = null
        AppStart.waitFor("the messenger app opened") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.packageName == "com.tencent.mm" }
                ?.also { sent = it } != null
        }
        val req = SendMessageToWX.Req(sent!!.extras)
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("Clinic hours", req.message.title)
        assertEquals("https://care.medportal.example/hours", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertTrue(req.message.thumbData.isNotEmpty())

        // the messenger app's answer: shared
        val resp = SendMessageToWX.Resp().apply { errCode = 0; transaction = req.transaction }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXEntryActivity"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        val answer = shadowOf(app).nextStartedActivity.apply { putExtra("wx_token_key", "com.tencent.mm.openapi.token") }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        assertEquals(0, answers.single().first)
        assertEquals("成功", answers.single().second!!.getString("result"))
        assertTrue(entry.isFinishing)
    }

    private companion object {
        const val MESSENGER_CERT =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
