/*
 * Drives page-router and ump links through SchemeRouter.dispatch from a live HomeActivity and
 * checks the Intent each one starts. Setup brings up the backend, agrees to privacy and logs in
 * before building the home screen. It then drops whatever home itself started, so opened() sees
 * only the route's screen. Each test dispatches one link, takes the started Intent with opened(),
 * and reads its component and extras. The webview test also looks up the caller's callback by the
 * call id that the Intent carries.
 */
package app.scheme

import app.jsbridge.CallbackRegistry
import app.router.SchemeRouter
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.reactnative.common.ui.RNActivity
import com.evbelor.reactnative.common.util.ReactConst
import com.evbelor.webview.WebviewTitleActivity
import com.evbelor.webview.model.H5RouterModel
import android.content.Intent
import app.constants.Constants
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppStart
import java.net.URLEncoder

/** page-router (and ump, which goes on to it): the screens it opens, from the home screen. */
@RunWith(RobolectricTestRunner::class)
class PageRouterTest {
    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun loggedInAtHome() {
        server = AppStart.server()
        AppStart.agreedToPrivacy()
        AppStart.loggedIn(server)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home's own start-up launches are discarded here; without this, opened() could return one
        // of them instead of the routed screen.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() = server.stop()

    /** The screen the route opened (its handler runs on the main thread). */
    private fun opened(): Intent {
        AppStart.waitFor("a screen opened") { shadowOf(app).peekNextStartedActivity() != null }
        // peekNextStartedActivity leaves the Intent queued and only signals that it is there;
        // nextStartedActivity then pops it, so each call consumes exactly one screen.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun nativeOpenOfATabOpensHomeOnThatTab() {
        SchemeRouter.dispatch(home, null, "taiyi://page-router/native/open?viewName=local")
        val intent = opened()
        assertEquals(HomeActivity::class.java.name, intent.component?.className)
        // The test expects tab index 3 in the "selected" extra for viewName=local. The default of
        // -1 makes a missing extra fail.
        assertEquals(3, intent.getIntExtra("selected", -1))
    }

    @Test
    fun webviewOpenOpensThePageWithTheCallerCallback() {
        val answers = Answers()
        val url = Constants.H5_URL + "h5/news.html?id=5"
        // The page link is URL-encoded as one query value, so its own ? and = don't split the
        // route's query.
        SchemeRouter.dispatch(home, answers, "taiyi://page-router/webview/open?url=" + URLEncoder.encode(url, "utf-8"))
        val intent = opened()
        assertEquals(WebviewTitleActivity::class.java.name, intent.component?.className)
        val callId = intent.getStringExtra("stPageCallId")!!
        // The link already has ?id=5, so the call id is appended with & rather than ?. The same id
        // is the key under which CallbackRegistry holds the caller, and assertSame checks that it
        // is this very Answers object.
        assertEquals("$url&stPageCallId=$callId", (intent.getSerializableExtra("model") as H5RouterModel).url)
        assertSame(answers, CallbackRegistry.callbacks[callId]!!.get())

        // an encoded value in the page link stays as it is
        val search = Constants.H5_URL + "h5/news.html?q=C%2B%2B"
        // Encoding once more turns C%2B%2B into C%252B%252B, so a single decode by the router
        // gives back C%2B%2B. A second decode would yield C++ and break the equality below.
        SchemeRouter.dispatch(home, answers, "taiyi://page-router/webview/open?url=" + URLEncoder.encode(search, "utf-8"))
        val second = opened()
        assertEquals("$search&stPageCallId=${second.getStringExtra("stPageCallId")}", (second.getSerializableExtra("model") as H5RouterModel).url)
    }

    @Test
    fun rnOpenOfABundledPluginOpensItsPage() {
        // params arrives percent-encoded; decoded once it is {"tab":1}, the string expected under
        // _rnPageParams in the params Bundle.
        SchemeRouter.dispatch(
            home, null,
            "taiyi://page-router/rn/open?pluginId=Medical_Consult_Damrey&componentName=ConsultList&params=%7B%22tab%22%3A1%7D"
        )
        val intent = opened()
        assertEquals(RNActivity::class.java.name, intent.component?.className)
        assertEquals("Medical_Consult_Damrey", intent.getStringExtra(ReactConst.INTENT_KEY_PLUGIN_ID))
        assertEquals("ConsultList", intent.getStringExtra(ReactConst.INTENT_KEY_COMPONENT_NAME))
        assertEquals("{\"tab\":1}", intent.getBundleExtra(ReactConst.INTENT_KEY_PARAMS)!!.getString("_rnPageParams"))
    }

    @Test
    fun umpOpensTheVideoConsultPageWithTheDoctorAndDiagnosis() {
        SchemeRouter.dispatch(home, null, "taiyi://ump?doctorId=7&diagnosisId=9")
        val intent = opened()
        assertEquals(RNActivity::class.java.name, intent.component?.className)
        assertEquals("TXVideoConsult", intent.getStringExtra(ReactConst.INTENT_KEY_COMPONENT_NAME))
        // The ump query values reach the page as a JSON string in _rnPageParams. They are compared
        // as the strings "7" and "9", since getString is used.
        val params = JSONObject(intent.getBundleExtra(ReactConst.INTENT_KEY_PARAMS)!!.getString("_rnPageParams")!!)
        assertEquals("7", params.getString("doctorId"))
        assertEquals("9", params.getString("diagnosisId"))
    }
}
