package com.evbelor.webview.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.router.SchemeCallback
import app.router.SchemeRouter
import com.evbelor.webview.ResultUtils
import app.web.HandlerProvider
import org.json.JSONException
import org.json.JSONObject
import java.util.Stack

class H5WebViewClient(val h5View: H5View) :
    WebViewClient() {
    /**
     * History of page URLs with the current page on top; pushed by recordUrl and popped by
     * popLastPageUrl.
     */
    private val mUrls = Stack<String>()
    private val mTempUrls: List<String> = ArrayList()
    private var mUrlBeforeRedirect: String? = null
    private var mIsLoading = false
    private var mShowingUrl: String? = null

    /**
     * Top of mUrls without removing it, or null when the stack is empty.
     */
    private val lastPageUrl: String?
        @Synchronized get() = if (mUrls.size > 0) mUrls.peek() else null

    /**
     * 记录页面url到历史栈
     */
    private fun recordUrl(url: String) {
        // mShowingUrl is updated for every URL, including ones that are not pushed.
        mShowingUrl = url
        // Consecutive duplicates are dropped ignoring case: loading A and then a again leaves one
        // entry.
        if (!TextUtils.isEmpty(url) && !url.equals(lastPageUrl, ignoreCase = true)) {
            // Non-http(s) URLs such as file: or about: are not recorded.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return
            }
            // A URL equal to mUrlBeforeRedirect is skipped once and the field is cleared, so the
            // next load of it is recorded.
            if(!TextUtils.isEmpty(mUrlBeforeRedirect) && mUrlBeforeRedirect == url){
                mUrlBeforeRedirect = null
                return
            }
            mUrls.push(url)
        }
    }



    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        val settings = webView.settings
        // Image loading is allowed again once the page has finished.
        settings.blockNetworkImage = false

        // A true errorStatus hides the WebView as INVISIBLE, keeping its layout space, and shows
        // errorView; false does the reverse.
        val loadSuccess = !h5View.errorStatus
        val layoutResc: View? = h5View.webView
        layoutResc?.visibility = if (loadSuccess) View.VISIBLE else View.INVISIBLE
        val errorLayout: View? = h5View.errorView

        errorLayout?.visibility = if (!loadSuccess) View.VISIBLE else View.INVISIBLE
    }

    override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        if (url != null) {
            recordUrl(url)
        }
    }

    override fun onReceivedError(
        view: WebView, errorCode: Int, description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Below API 23 this callback is the error signal; the WebResourceRequest overload further
        // down covers newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            h5View.errorStatus = true
        }

    }

    override fun onReceivedSslError(
        view: WebView, handler: SslErrorHandler?,
        error: SslError?
    ) {
        if (!ResultUtils.mWebViewConfig.isProductEnv) {
            handler?.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }


    /**
     * 弹出最近一次历史url
     */
    fun popLastPageUrl(): String? {
        // Needs at least two entries: with [A, B, C] it discards C and returns B, leaving [A]; B
        // is popped too, so loading it pushes it back through onPageStarted.
        return if (mUrls.size >= 2) {
            mUrls.pop() //弹出当前页面url
            mUrls.pop() //返回上一个页面url
        } else null
    }

    /**
     * 处理特定scheme。其他未处理的scheme调用父类处理
     */
    private fun evbelorShouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        url!!
        // These schemes open another app through ACTION_VIEW; the URL is consumed even when no app
        // can handle it.
        if (url.startsWith("weixin://") ||
            url.startsWith("baidumap://") ||
            url.startsWith("alipays://")
        ) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            val context = view.context
            val disposableTip: String? = when (Uri.parse(url).scheme) {
                "weixin" -> {
                    "请安装微信"
                }
                "baidumap" -> {
                    "请安装百度地图"
                }
                "alipays" -> {
                    "请安装支付宝"
                }
                else -> {
                    null
                }
            }
            // Launches only when some activity resolves the intent; otherwise shows the install
            // prompt for that scheme.
            if (context.packageManager.queryIntentActivities(intent, 0).size > 0) {
                context.startActivity(intent)
            } else if (disposableTip != null) {
                Toast.makeText(context, disposableTip, Toast.LENGTH_LONG).show()
            }
            return true
        } else if (url.startsWith("tel:")) {
            val spandCall = url.replace("tel://", "tel:")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(spandCall))
            h5View.mContext.startActivity(intent)
            return true
        } else if (url.startsWith("taiyi://")) {
            // The callback keeps the original URL so the result can be routed back by its jsCbID
            // query parameter.
            SchemeRouter.dispatch(h5View.mContext, JsMessageCallback(url, this), url)
            return true
        }
        // False lets the caller fall back to WebViewClient's default loading.
        return false
    }

    class JsMessageCallback(
        private val url: String,
        private val webViewClient: H5WebViewClient
    ) :
        SchemeCallback {
        /**
         * jsCbID must be a plain JS identifier because it is spliced into the script as a property
         * name.
         */
        private val jsCallbackIdPattern = Regex("^[A-Za-z_$][A-Za-z0-9_$]*$")

        override fun onResult(code: Int, errorMessage: String, result: JSONObject?) {
            val uri = Uri.parse(url)
            val jsCbID = uri.getQueryParameter("jsCbID")
            val h5View = webViewClient.h5View
            // With a missing or non-matching jsCbID the result is dropped without notifying the
            // page.
            if(jsCbID != null && jsCallbackIdPattern.matches(jsCbID)){
                val jsMessage = JSONObject()
                try {
                    jsMessage.put("code", code)
                    jsMessage.put("errorMessage", errorMessage)
                    jsMessage.put("result", result)
                }catch (e: JSONException){
                    e.printStackTrace()
                }
                // For jsCbID=cb1 this yields
                // javascript:window.onSTJSMessage.cb1({"code":0,"errorMessage":"..."});
                // JSONObject.put with a null result leaves the "result" key out.
                val script = "javascript:window.onSTJSMessage.$jsCbID($jsMessage)"
                // The page-JS branch of the merged app.runnable.TaskRunnable (it waits in src/pending).
                HandlerProvider.handler.post { h5View.mWebView.evaluateJavascript(script, null) }
            }
        }

    }

    override fun onReceivedError(
        webView: WebView,
        webResourceRequest: WebResourceRequest,
        error: WebResourceError?
    ) {
        super.onReceivedError(webView, webResourceRequest, error)
        // Only main-frame failures raise the flag; a failed image or iframe request leaves the
        // page visible.
        if (webResourceRequest.isForMainFrame) {
            h5View.errorStatus = true
        }
    }


    /**
     * Older overload; both overloads share the same scheme handling before deferring to the
     * superclass.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if(evbelorShouldOverrideUrlLoading(view, url)){
            return true
        }else{
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        // A null request becomes the string "null", which matches none of the handled schemes.
        if(evbelorShouldOverrideUrlLoading(view, request?.url.toString())){
            return true
        }else{
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
