/*
 * Shows one protocol page in a WebView. loadData joins ApiConfig.baseUrl, ApiConfig.protocolPath
 * and the "protocolPage" extra into a URL, and the title comes from the "protocolName" extra; the
 * caller places both. loadPage configures the WebView and installs two clients. The view client
 * replaces a failed page with an error message and cancels loads on certificate errors, and the
 * chrome client raises the app-cache quota on demand. The network callbacks are empty; this screen
 * reports no requests.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import net.NetworkError;

import config.ApiConfig;

import org.json.JSONObject;

/**
 * 名称: 服务协议
 */
@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class HtmlProtocolActivity extends CommonBaseActivity {

    public WebView webView;

    @Override
    public final void initViews() {
        setContentView(R.layout.lkl_activity_register_protocol);
        webView = (WebView) findViewById(R.id.mWebView);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void loadData() {
        String url = extras.getString("protocolPage");
        // The parts are joined as they are with no separator added, e.g. page "a.html" after
        // protocolPath "p/" gives baseUrl + "p/a.html"; a missing extra appends "null".
        loadPage(ApiConfig.baseUrl + ApiConfig.protocolPath +url);
    }


    @Override
    public final void setupTitleBar() {
        setTitle(extras.getString("protocolName"));
        setupBackButton();
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final void onErrorResponse(String msgCode, NetworkError e, String result) {

    }

    @Override
    public final void onResponse(String msgCode, JSONObject response, String result) {

    }

    // Settings are applied before the load. The URL is handed to the analytics hook and then
    // loaded, and the chrome client is attached afterwards.
    public final void loadPage(String url) {
        WebSettings settings;
        settings = webView.getSettings();
        settings.setDefaultTextEncodingName("gbk");// 设置网页编码为gbk
        settings.setJavaScriptEnabled(true);// 开启javascript
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setBuiltInZoomControls(false);// 关闭内置缩放控件
        settings.setPluginState(WebSettings.PluginState.ON);// 设置插件状态为ON
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 设置渲染的优先级
        settings.setEnableSmoothTransition(true);// 设置允许平滑转换
        // getDir creates the private directory when it is absent and returns it; its path backs
        // the app cache.
        String cacheDirPath = activity.getDir("netCache", Context.MODE_PRIVATE)
                .getAbsolutePath();// 设置缓存路径
        settings.setAppCacheEnabled(true);// 启用缓存
        settings.setAppCachePath(cacheDirPath);// 设置缓存路径
        // 5 * 1024 * 1024 = 5,242,880 bytes.
        settings.setAppCacheMaxSize(5 * 1024 * 1024); // 设置缓存的最大值为5M
        // LOAD_NO_CACHE makes page loads skip cached copies and fetch from the network, even with
        // the app cache enabled.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);// 启用数据库
        settings.setDomStorageEnabled(true);// 启用DOM存储
        String dir = activity.getDir("databases", Context.MODE_PRIVATE)
                .getPath();// 设置数据库路径
        settings.setDatabasePath(dir);
        webView.setWebViewClient(new HtmlWebViewClient());
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
        webView.setWebChromeClient(new HtmlChromeClient());
    }

    // Handles load errors by showing a fixed message and cancels any load whose certificate fails;
    // the started and finished hooks only call the base class.
    public final class HtmlWebViewClient extends WebViewClient {

        private HtmlWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Each cleanup step has its own catch, so a failure in one still lets the rest run.
            try {
                webView.stopLoading();
            } catch (Exception e) {

            }
            try {
                webView.clearView();
            } catch (Exception e) {

            }
            // Steps back once when there is history, before the error text replaces the page.
            if (webView.canGoBack()) {
                webView.goBack();
            }
            // The analytics hook receives the same call that the next line makes on the view.
            JSHookAop.loadDataWithBaseURL(view, null, "网络异常,请稍后再试", "text/html", "utf-8", null);
            view.loadDataWithBaseURL(null, "网络异常,请稍后再试", "text/html", "utf-8", null);

        }

        // 证书校验失败时不再继续加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            handler.cancel();
        }
    }

    // Only grows the app-cache quota: each request is answered with twice the space asked for,
    // e.g. a 6 MB requirement gets a 12 MB quota.
    public final class HtmlChromeClient extends WebChromeClient {

        private HtmlChromeClient() {
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage,
                                             long quota, WebStorage.QuotaUpdater quotaUpdater) {
            quotaUpdater.updateQuota(requiredStorage * 2);
        }
    }

}
