/*
 * Hosts an H5View web page inside an activity, built from an intent that IntentFactory creates.
 * IntentFactory resolves the URL and picks the titled or the header-less subclass. It can register
 * a SchemeCallback under a random id that travels in both the extras and the URL, and it packs the
 * URL model and the raw params. loadIntent runs from onCreate and onNewIntent: it tears down any
 * previous web view under H5View's semaphore, builds a new one, picks the layout from
 * shouldShowNavHeader, loads the URL and parses the params. Back presses go through
 * handleBackPress, and file-chooser results arrive in onActivityResult. onDestroy tears the web
 * view down under the same semaphore before the base class drops the callback registration.
 */
package com.evbelor.webview

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.AbsoluteLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.evbelor.webview.model.H5RouterModel
import com.evbelor.webview.view.H5View
import app.jsbridge.CallbackRegistry
import app.router.SchemeCallback
import app.router.SchemeRouter
import app.web.HandlerProvider
import app.web.JsResult
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

abstract class WebviewBaseActivity : STH5ResultActivity(), ScreenAutoTracker {
    /**
     * A new view is assigned on every loadIntent, and isInitialized tells a first load from a
     * reload. onDestroy and the back handling read it and assume loadIntent has already run.
     */
    lateinit var h5View: H5View
    var cameraImagePath: String? = null
    /**
     * Set from outside for a pending file chooser. onActivityResult hands it one value and then
     * clears it, and it falls back to cameraImagePath when the returned intent carries no data.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var paramsJson: String? = ""
    /**
     * Only replaced when the params extra is non-empty. It becomes null when the extra holds
     * malformed JSON, and handleBackPress reads openBrowserCBKId from it.
     */
    private var pageParams: JSONObject? = null
    val urlPattern: Pattern =
        Pattern.compile("^(https?|ftp)://([\\w.-]+)(\\.[\\w.-]+)+([/?].*)?$|^([\\w.-]+)(\\.[\\w.-]+)+([/?].*)?$")

    fun loadIntent(intent: Intent) {
        val model =
            ((intent.getSerializableExtra("model") as H5RouterModel?))

        // On a reload, the old web view is detached, stopped and destroyed while holding the same
        // semaphore that onDestroy takes for its teardown. The release in finally frees the permit
        // even when a teardown step throws.
        if (this::h5View.isInitialized) {
            val oldSemaphore = h5View.semaphore
            oldSemaphore.acquire()
            try {
                val oldWebView = h5View.mWebView
                (oldWebView.parent as? ViewGroup)?.removeView(oldWebView)
                oldWebView.stopLoading()
                oldWebView.destroy()
            } finally {
                oldSemaphore.release()
            }
        }
        h5View = H5View(this)
        val h5ViewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        h5View.layoutParams = h5ViewParams

        // Audio/Video播放手势识别事件解绑
        h5View.webView?.settings?.mediaPlaybackRequiresUserGesture = false

        //是否展示header and nav
        model?.isShowNavHeader = this.shouldShowNavHeader()


        //初始化activity
        if (model != null && model.isShowNavHeader!!) {
            // The header flag in the model was just overwritten with the subclass's answer, so
            // WebviewTitleActivity always gets this layout and WebviewActivity the other one. A
            // missing model also takes the header-less layout.
            setContentView(R.layout.activity_webview_nav)

            val activityNavContentView = findViewById<LinearLayout>(R.id.webview_activity_nav)
            activityNavContentView.addView(h5View)

            //左箭头实现返回上一页
            val ll_left_arrow = findViewById<View>(R.id.ll_left_arrow)
            // The arrow shares the hardware back key's logic, while close finishes at once
            // regardless of web history.
            ll_left_arrow.setOnClickListener { handleBackPress() }


            val tv_close = findViewById<View>(R.id.tv_close)
            tv_close.setOnClickListener { finish() }
            h5View.webView!!.webChromeClient = ActivityWebChromeClient(this)
        } else {
            setContentView(R.layout.activity_webview)

            val activityContentView = findViewById<AbsoluteLayout>(R.id.webview_activity)
            activityContentView.addView(h5View)

            val floatingActionButton = findViewById<ImageView>(R.id.floatingActionButton)
            // Brought to the front so the close button stays above the web view added to the
            // absolute layout.
            floatingActionButton.bringToFront()
            floatingActionButton.setOnClickListener { finish() }
            h5View.webView!!.webChromeClient = ActivityWebChromeClient(this)
        }

        if (model != null) {
            val url = model.url!!
            // pageUrl gets the resolved form, while the load uses the model's URL as stored;
            // IntentFactory already put a resolved URL into the model.
            h5View.pageUrl = H5View.UrlResolver.resolveUrl(url)
            val wv = h5View.mWebView
            // The analytics hook is given the same URL just before the real load.
            JSHookAop.loadUrl(wv, url)
            wv.loadUrl(url)
        }
        paramsJson = intent.getStringExtra("params")
        // An empty params string counts as absent. Malformed JSON leaves no page params.
        if (paramsJson != null && paramsJson!!.isNotEmpty()) {
            try {
                pageParams = JSONObject(paramsJson!!)
            } catch (e: JSONException) {
                pageParams = null
                e.printStackTrace()
            }
        }
    }

    abstract fun shouldShowNavHeader(): Boolean

    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context?, callback: SchemeCallback?, url: String?, params: String?): Intent {
            val intent: Intent
            var resolveUrl = H5View.UrlResolver.resolveUrl(url!!)

            var jsonObj: JSONObject? = null
            // A malformed params string only prints a stack trace and leaves jsonObj null, so the
            // header choice falls back to the URL rules.
            try {
                jsonObj = if ((params == null)) null else JSONObject(params)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            //是否包含header、title 和导航栏
            var showNavHeader = true

            // The first matching rule wins. showNaviHeader=1 in the URL means a header,
            // showNaviHeader=0 means none, a true showNaviHeader in params means a header, a URL
            // containing the configured host means none, and anything else means a header. A false
            // in params never turns the header off, because only a true value enters that branch.
            if (resolveUrl != null && (resolveUrl.indexOf("showNaviHeader=1") > -1)
            ) {
                showNavHeader = true
            } else if (resolveUrl != null && (resolveUrl.indexOf("showNaviHeader=0") > -1)
            ) {
                showNavHeader = false
            } else if (jsonObj != null && jsonObj.optBoolean("showNaviHeader")) {
                showNavHeader = jsonObj.optBoolean("showNaviHeader")
            } else if (resolveUrl != null && resolveUrl.contains("h5host.example", false)) {
                showNavHeader = false
            }

            // The chosen class decides the layout, because each subclass answers
            // shouldShowNavHeader with the matching value and loadIntent applies that answer.
            if (showNavHeader) {
                intent = Intent(context, WebviewTitleActivity::class.java)
            } else {
                intent = Intent(context, WebviewActivity::class.java)
            }

            if (callback != null) {
                // random 9-character id linking the page to its callback
                val idBuilder = StringBuilder(9)
                // Each of the 9 characters is drawn from a 36-symbol alphabet, giving ids such as
                // k3f9a0zq2.
                for (i in 0 until 9) {
                    idBuilder.append("abcdefghijklmnopqrstuvwxyz0123456789"[Random.nextInt(36)])
                }
                val callbackId: String = idBuilder.toString()
                // Held through a SoftReference, so the garbage collector may clear the callback
                // under memory pressure. STH5ResultActivity.onDestroy removes the entry using the
                // id from the extra.
                CallbackRegistry.callbacks[callbackId] = SoftReference<SchemeCallback>(callback)
                intent.putExtra("stPageCallId", callbackId)
                val sep = "?"
                // Example: page?x=1 becomes page?x=1&stPageCallId=k3f9a0zq2, and page becomes
                // page?stPageCallId=k3f9a0zq2.
                val n = if (resolveUrl!!.indexOf(sep) > 0) "&" else sep
                resolveUrl = "$resolveUrl" + n + "stPageCallId=" + callbackId
            }
            if (resolveUrl != null) {
                intent.putExtra("model", H5RouterModel(resolveUrl))
            }
            if (params != null) {
                // The params travel unparsed, and loadIntent parses them again on the receiving
                // side.
                intent.putExtra("params", params)
            }
            return intent
        }
    }

    public final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var result: Array<Uri>? = null
        // With request code 1, a null intent or one without data takes the file at
        // cameraImagePath. Otherwise the intent's data URI is used.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // With no pending callback, the method returns before super.onActivityResult is
            // called.
            if (filePathCallback == null) {
                return
            }
            if (intent == null) {
                cameraImagePath?.let { path ->
                    result = arrayOf(Uri.parse(path))
                }
            } else {
                val dataString = intent.dataString
                if (dataString != null) {
                    result = arrayOf(Uri.parse(dataString))
                } else {
                    cameraImagePath?.let { path ->
                        result = arrayOf(Uri.parse(path))
                    }
                }
            }
        }
        // Any path that did not set result, such as a cancelled chooser or another request code,
        // delivers null, which the web view treats as no file chosen. Clearing the field
        // afterwards means each callback receives exactly one value.
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(result)
        }
        filePathCallback = null
        super.onActivityResult(requestCode, resultCode, intent)
    }

    public final override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        val intent = getIntent()
        loadIntent(intent)

        //固定屏幕为竖屏显示
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    public final override fun onDestroy() {
        // Teardown order: detach from the parent, stop loading, disable script, clear history and
        // cache, load a blank page, then pause and destroy. The permit is released on both the
        // normal and the exception path before super.onDestroy unregisters the page callback.
        val semaphore = h5View.semaphore
        try {
            semaphore.acquire()
            val webView = h5View.mWebView
            val parent = webView.parent
            if ((parent != null) && (parent is ViewGroup)) {
                // This clears every child of the container, not only the web view.
                parent.removeAllViews()
            }

            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.clearHistory()
            webView.clearCache(true)
            val url = "about:blank"
            JSHookAop.loadUrl(webView, url)
            webView.loadUrl(url)

            webView.onPause()
            webView.removeAllViews()
            webView.destroyDrawingCache()
            webView.destroy()


            semaphore.release()
        } catch (e: java.lang.Exception) {
            semaphore.release()
        }
        super.onDestroy()
    }


    //键盘监听
    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed here, so the system's default back handling never runs for this
        // activity; all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun handleBackPress() {
        //执行之前H5设置的回调
        val stH5JsCallback = h5View.stH5JsCallback
        // A non-empty script registered by the page takes priority over navigation. It is posted
        // to HandlerProvider's handler and evaluated with no result callback, and the page stays
        // open.
        if (stH5JsCallback != null && stH5JsCallback.length > 0) {
            HandlerProvider.handler
                .post {
                    h5View.webView?.evaluateJavascript(stH5JsCallback, null)
                }
        } else {
            //有上级页面时回到上级页面，没有的时候直接关闭当前Activity
            if (h5View.webView!!.canGoBack()) {
                h5View.webView!!.goBack()
            } else {
                // With no history left, a page opened with openBrowserCBKId reports back through
                // the router rather than calling finish here. The params become {"callBackId":
                // id}, URL-encoded as UTF-8 and appended to the close route.
                if (pageParams != null && pageParams!!.has("openBrowserCBKId")) {
                    val reCallbackParams = JSONObject()
                    reCallbackParams.put("callBackId", pageParams!!.getString("openBrowserCBKId"))
                    val closePageUrl = "taiyi://page-router/native/open?viewName=CloseView&params="
                    SchemeRouter.dispatch(
                        this, null, closePageUrl + URLEncoder.encode(reCallbackParams.toString(),
                        "UTF-8")
                    )
                } else {
                    JsResult.webViews.let { map->
                        if (!map.isNullOrEmpty()&& map.size > 0){
                            // Drops the newest entry of JsResult.webViews before this page
                            // finishes.
                            map.removeAt(map.size-1)

                        }
                    }
                    finish()
                }
            }
        }
    }

    public final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadIntent(intent)
    }

    final override fun getScreenUrl(): String {
        // Falls back to the activity's class name when the web view is missing or has no URL yet.
        return h5View.webView?.url ?: "com.evbelor.webview.WebviewActivity"
    }

    final override fun getTrackProperties(): JSONObject {
        // No extra tracking properties are attached.
        return JSONObject()
    }
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createTempFile(type: String?): File {
            // Names follow img_<yyyyMMdd_HHmmss>_<random>.jpg, or pdf_..._<random>.pdf when type
            // is exactly "pdf"; any other type, null included, gives a jpg. File.createTempFile
            // supplies the random part, both kinds go into the shared public Pictures directory,
            // and an IOException propagates if creation fails.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            return if ("pdf" == type) {
                File.createTempFile(
                    "pdf_" + timeStamp + "_",  /* prefix */
                    ".pdf",  /* suffix */
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) /* directory */
                )
            } else {
                File.createTempFile(
                    "img_" + timeStamp + "_",  /* prefix */
                    ".jpg",  /* suffix */
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) /* directory */
                )
            }
        }
    }
}
