package app.dispatch

import android.content.Context
import app.auth.SessionKeyApi
import app.router.SchemeRouter
import network.AsyncConfig
import network.NetworkInitializeConfig

/**
 * What BasicModuleInit sets up at start for every request: the network settings, the async-result
 * settings and the session-key API.
 */
object AppGlobals {
    lateinit var networkConfig: NetworkInitializeConfig
    lateinit var asyncConfig: AsyncConfig
    lateinit var sessionKeyApi: SessionKeyApi

    @JvmField
    var commonParams: HashMap<String, String>? = null

    /**
     * Opens a web page (RN's jumpToView "h5"/"web") through the app's routes, as push actions do;
     * the routes take only the URL.
     */
    fun openUrl(context: Context, url: String, props: org.json.JSONObject?) {
        SchemeRouter.dispatch(context, null, url)
    }
}
