/*
 * Opens a plugin shipped in the assets through the rn/open route and checks the RN page it starts.
 * After consent, the download service starts are delivered and the test waits for the recorded
 * version 1 of the plugin. The route's intent is then run as RNActivity, and its React context is
 * made ready through the shadow manager. Finally the mounted ReactRootView is checked for its
 * component name and page params, and the activity for its plugin id.
 */
package com.evbelor.reactnative.common

import android.view.ViewGroup
import com.evbelor.reactnative.common.download.ALHPluginDownloadService
import com.evbelor.reactnative.common.plugin.PluginHelper
import app.router.SchemeRouter
import com.evbelor.reactnative.common.ui.RNActivity
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import testing.AppStart
import testing.rn.RnServices
import testing.rn.ShadowReactInstanceManager

@RunWith(RobolectricTestRunner::class)
class RnOpenBundledPluginTest {

    /**
     * A depth-first search of the view tree that returns the first ReactRootView, or null when
     * there is none, so the caller's !! fails the test.
     */
    private fun reactRootOf(view: android.view.View): ReactRootView? = when (view) {
        is ReactRootView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { reactRootOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun rnOpenOfABundledPluginMountsTheComponentWithItsProps() {
        val app = RuntimeEnvironment.getApplication()
        val services = RnServices(app, ALHPluginDownloadService::class.java)
        AppStart.agreedToPrivacy()
        services.deliverStarts()
        // The route is dispatched only after the bundled plugin's profile is recorded, so rn/open
        // finds it installed.
        AppStart.waitFor("plugin.profile recorded") { PluginHelper.getPluginVersion("Medical_Consult_Damrey") == 1L }

        // The params query value is URL-encoded {"doctorId":"7"}. The page must receive it
        // decoded, as JSON, under _rnPageParams.
        SchemeRouter.dispatch(
            app, null,
            "taiyi://page-router/rn/open?pluginId=Medical_Consult_Damrey&componentName=TXVideoConsult" +
                "&params=%7B%22doctorId%22%3A%227%22%7D"
        )

        AppStart.waitFor("the RN page started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RNActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(RNActivity::class.java, intent).create().start().resume().get()
        // the JS engine has run the plugin's bundle: its context is ready
        val manager = activity.getReactHost()!!.reactInstanceManager
        // A new ReactApplicationContext is handed to the manager through its shadow; the root view
        // is looked up only after this call.
        Shadow.extract<ShadowReactInstanceManager>(manager).contextReady(ReactApplicationContext(app))

        val root = reactRootOf(activity.findViewById(android.R.id.content))!!
        assertEquals("TXVideoConsult", root.jsModuleName)
        assertEquals("{\"doctorId\":\"7\"}", root.appProperties!!.getString("_rnPageParams"))
        assertEquals("Medical_Consult_Damrey", activity.pluginInfo!!.pluginId)
    }
}
