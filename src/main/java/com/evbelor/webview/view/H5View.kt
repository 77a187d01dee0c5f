/*
 * Hosts a web page inside a layout and ties it to the native screen around it. The init block
 * inflates the layout, configures the WebView, installs the page client, the chrome client and the
 * "fly" JavaScript interface, and appends to the user agent. While the page loads, setProgress
 * switches between the WebView and the error view according to errorStatus, which the reload
 * button clears. setTitleBar parses a JSON title-bar style and applies it to the hosting
 * WebviewBaseActivity's views. backKeyUrlMap holds entries written by putBackKeyUrl and read back
 * through stH5JsCallback using the WebView's current URL.
 */
package com.evbelor.webview.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evbelor.webview.FinalJsClickListener
import com.evbelor.webview.R
import com.evbelor.webview.ResultUtils
import com.evbelor.webview.WebviewBaseActivity
import com.evbelor.webview.model.H5RouterModel
import com.evbelor.webview.model.TitleBarStyle

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Properties
import java.util.concurrent.Semaphore

import app.dispatch.AppGlobals
import app.jsbridge.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.NetworkConfigLoader

/**
 * A LinearLayout whose children come from inflating layout_webview into itself; mContext is also
 * checked to find a WebviewBaseActivity host for the title bar.
 */
class H5View(val mContext: Context) : LinearLayout(mContext) {
    /**
     * Assigned in init before anything else touches it; webView returns this same instance.
     */
    lateinit var mWebView: WebView
    val webView: WebView
        get() = mWebView

    var payBackJs: String = ""
    var naviBackJs: String = ""
    var h5ReloadJs: String = ""
    var qrScanBackJs: String = ""

    @JvmField
    val semaphore = Semaphore(1)

    //存储需要系统返回拦截的url
    val backKeyUrlMap: MutableMap<String?, String> = LinkedHashMap()
    lateinit var progressBar: WebProgress
    /**
     * Set once in init from rl_error and only written inside this class; setProgress shows or
     * hides it.
     */
    var errorView: View? = null
        private set
    /**
     * When true, the next setProgress above 85 hides the WebView and shows the error view; init
     * and the reload button reset it to false.
     */
    var errorStatus = false
    /**
     * Holds the same H5WebViewClient instance that init installs on mWebView, so other code can
     * reach it.
     */
    var webViewClient: H5WebViewClient? = null
        private set

    @JvmField
    var pageUrl: String? = null

    /**
     * 系统返回 返回禁用按钮
     */
    fun putBackKeyUrl(backFun: String?, url: String?) {
        // A null or empty value removes the key instead of storing an empty entry; for example
        // putBackKeyUrl("f", "") drops "f".
        if (url.isNullOrEmpty()) {
            backKeyUrlMap.remove(backFun)
        } else {
            // LinkedHashMap keeps insertion order; putting an existing key again replaces its
            // value without changing its position.
            backKeyUrlMap[backFun] = url
        }
    }

    /**
     * 获取当前禁用的系统返回按钮
     */
    val stH5JsCallback: String?
        get() {
            // Looks the map up by the WebView's current URL, so the result is null when the
            // WebView has no URL yet or when no entry exists under that URL.
            val currentUrl = mWebView.url
            currentUrl?.let {
                return backKeyUrlMap[currentUrl]
            }
            return null
        }

    init {
        // Inflating with this as the root attaches the layout's children to this view, and the
        // returned view is this, so findViewById searches those children.
        val views = LayoutInflater.from(context).inflate(R.layout.layout_webview, this)
        mWebView = views.findViewById(R.id.webview)
        errorView = views.findViewById(R.id.rl_error)
        // errorStatus is cleared before reloading so that the next setProgress above 85 shows the
        // page again instead of the error view.
        views.findViewById<View>(R.id.tv_reload).setOnClickListener {
            errorStatus = false
            mWebView.reload()
        }
        progressBar = views.findViewById(R.id.progress_bar)
        progressBar.setColor("#1aad19")
        // In #AARRGGBB form the 00 alpha makes the start colour fully transparent, so the gradient
        // fades from transparent into the opaque colour.
        val start = Color.parseColor("#001aad19")
        val end = Color.parseColor("#1aad19")
        // The gradient spans the progress bar's mWidth and mHeight as they are read at this moment
        // in construction.
        val makeShader = LinearGradient(
            0f,
            0f,
            progressBar.mWidth.toFloat(),
            progressBar.mHeight.toFloat(),
            start,
            end,
            Shader.TileMode.CLAMP
        )
        // The !! throws a NullPointerException if WebProgress has no paint at this point.
        progressBar.paint!!.shader = makeShader
        progressBar.setWebProgress(100)
        errorStatus = false
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The single client instance is both stored in webViewClient and installed on the WebView.
        val client = H5WebViewClient(this)
        webViewClient = client
        mWebView.webViewClient = client

        // setWebContentsDebuggingEnabled is static, so the choice applies to every WebView in the
        // process, not only this one.
        if (!ResultUtils.mWebViewConfig.isProductEnv) {
            WebView.setWebContentsDebuggingEnabled(true)
        } else {
            WebView.setWebContentsDebuggingEnabled(false)
        }
        // With this mode, a secure page does not load plain-HTTP subresources.
        mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        mWebView.settings.domStorageEnabled = true
        // The WebView does not use its HTTP cache, so every load goes to the network.
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val path: String? = mContext.cacheDir.absolutePath
        mWebView.settings.allowFileAccess = true
        // File access stays on, but scripts in file URLs cannot read other file URLs.
        mWebView.settings.allowFileAccessFromFileURLs = false
        mWebView.settings.savePassword = false
        mWebView.settings.useWideViewPort = true
        mWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.textZoom = 100
        // Page scripts reach the bridge as the global object "fly"; the bridge receives the
        // context, the WebView and this view.
        val jsBridge = JsBridge(mContext, mWebView, this)
        mWebView.addJavascriptInterface(jsBridge, "fly")
        mWebView.webChromeClient = DialogChromeClient(this)
        //webView原生UA后追加 UserAgent
        NetworkConfigLoader.load()
        val userAgentExt = "EvbeLorJK/" + AppGlobals.networkConfig.versionName + " hybridVersion/3.0"
        // The suffix follows the default string after a space; with versionName "1.2.0" the result
        // is "<default UA> EvbeLorJK/1.2.0 hybridVersion/3.0".
        val userAgentStr = mWebView.settings.userAgentString + " " + userAgentExt
        mWebView.settings.userAgentString = userAgentStr
    }

    /**
     * Turns page paths into full URLs using base addresses from ResultUtils.mWebViewConfig.
     */
    object UrlResolver {
        // 相对地址补全为完整url
        fun resolveUrl(url: String): String {
            var curUrl = url
            // Empty input returns "" rather than a bare base URL.
            if (TextUtils.isEmpty(curUrl)) {
                return ""
            }

            // Absolute http and https URLs pass through unchanged.
            if (curUrl.startsWith("http://") || curUrl.startsWith("https://")) {
            } else if (curUrl.startsWith("user-protocal")) {
                // Paths starting with "user-protocal" get filePublicUrl put in front.
                val user_h5_url = ResultUtils.mWebViewConfig.filePublicUrl

                curUrl = user_h5_url + curUrl
            } else {
                val h5_url = ResultUtils.mWebViewConfig.h5Url
                curUrl = h5_url + curUrl
            }

            return curUrl
        }
    }

    fun setProgress(newProgress: Int) {
        // Values of 85 or below change nothing; at 86 with errorStatus false the WebView becomes
        // visible and the error view INVISIBLE, so it keeps its layout space.
        if (newProgress > 85) {
            mWebView.visibility = if (errorStatus) View.INVISIBLE else View.VISIBLE
            errorView?.visibility = if (errorStatus) View.VISIBLE else View.INVISIBLE
        }
    }

    /** A page's colour text as a colour; null when it is missing or not a colour. */
    private fun parseColorOrNull(color: String?): Int? = try {
        // A null string gives null without calling parseColor; text that parseColor rejects throws
        // IllegalArgumentException, which the catch turns into null.
        color?.let { Color.parseColor(it) }
    } catch (e: IllegalArgumentException) {
        null
    }

    //初始化ActionBar
    fun setTitleBar(contentTitleBarStyle: String?) {
        // Title-bar styling only happens when this view sits in a WebviewBaseActivity; for any
        // other context the call does nothing.
        if (mContext is WebviewBaseActivity) {
            val mActivity: WebviewBaseActivity = mContext as WebviewBaseActivity
            // The intent extra "model" is cast to H5RouterModel, so an extra of another type
            // throws ClassCastException.
            val h5RouterModel: H5RouterModel? =
                    mActivity.intent
                        .getSerializableExtra("model") as H5RouterModel?

            if (TextUtils.isEmpty(contentTitleBarStyle)) {
                // An empty style string leaves the bar as it is.
                return
            }
            //若隐藏title直接跳过
            if (h5RouterModel == null || h5RouterModel.isShowNavHeader != true) {
                // If the intent carries no model or the header flag is not true, the method
                // returns before parsing, so the style is ignored.
                return
            }
            val gson = Gson()
            // Malformed JSON makes Gson throw and nothing catches it here; fields missing from the
            // JSON stay null, and each block below checks for that.
            val curTitleBarStyle: TitleBarStyle =
                    gson.fromJson(contentTitleBarStyle, TitleBarStyle::class.java)
            //隐藏ActionBar
            mActivity.findViewById<View>(R.id.ll_base_all).visibility =
                if (curTitleBarStyle.hide) View.GONE else View.VISIBLE
            //0. 修改ActionBar背景颜色
            parseColorOrNull(curTitleBarStyle.backgroundColor)?.let {
                // A colour that does not parse leaves the current background as it is.
                mActivity.findViewById<View>(R.id.ll_base_all).setBackgroundColor(it)
            }
            //修改手机顶部statusbar背景颜色
            val statusBarColor = parseColorOrNull(curTitleBarStyle.statusBarColor)
            if (statusBarColor != null) {
                val currentapiVersion = Build.VERSION.SDK_INT
                // The status bar colour is set first; the branches below only change the icon
                // style for the ROM in use.
                mActivity.window.statusBarColor = statusBarColor //修改statusBarColor
                val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
                val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
                val KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage"
                val KEYS = arrayOf(
                    KEY_MIUI_VERSION_CODE,
                    KEY_MIUI_VERSION_NAME,
                    KEY_MIUI_INTERNAL_STORAGE
                )
                val isMiuiRom: Boolean
                // Reads build.prop under Environment.getRootDirectory(); whether KEYS[0] is
                // present decides, and a read failure counts as false.
                isMiuiRom = try {
                    val prop = Properties()
                    FileInputStream(
                        File(
                            Environment.getRootDirectory(),
                            "build.prop"
                        )
                    ).use { prop.load(it) }
                    prop.getProperty(KEYS[0]) != null
                } catch (e: IOException) {
                    false
                }
                if (isMiuiRom) {
                    // miui rom
                    val window = mActivity.window
                    if (window != null) {
                        val clazz = window.javaClass
                        try {
                            var darkModeFlag = 0
                            // Everything here is done by reflection on vendor classes; any
                            // failure, such as a missing class or field, is swallowed by the catch
                            // below.
                            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                            darkModeFlag = field.getInt(layoutParams)
                            val extraFlagField = clazz.getMethod(
                                "setExtraFlags",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            // Passing the flag as both value and mask sets just that bit in the
                            // window's extra flags.
                            extraFlagField.invoke(
                                window,
                                darkModeFlag,
                                darkModeFlag
                            ) //状态栏透明且黑色字体
                            if (currentapiVersion >= Build.VERSION_CODES.M) {
                                // This assignment replaces the whole systemUiVisibility value with
                                // these two flags.
                                mActivity.window.decorView
                                    .systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                } else {
                    // The check runs in two steps: first whether KEYS2[0] is in build.prop, then,
                    // if not found, whether the display id contains FLYME_NAME.
                    var flymeRom = false
                    val KEY_DISPLAY = "ro.build.display.id"
                    val FLYME_NAME = "Flyme"
                    val FLYME_ROVI_VERSION_NAME = "ro.flyme.published"
                    val KEY_FLYME_ICON_FLAG = "persist.sys.use.flyme.icon"
                    val KEY_FLYME_SETUP_FACE = "ro.meizu.setupwizard.flyme"
                    val KEYS2 = arrayOf(
                        KEY_FLYME_ICON_FLAG,
                        KEY_FLYME_SETUP_FACE,
                        FLYME_ROVI_VERSION_NAME
                    )
                    try {
                        val prop = Properties()
                        FileInputStream(
                            File(
                                Environment.getRootDirectory(),
                                "build.prop"
                            )
                        ).use { prop.load(it) }
                        flymeRom = prop.getProperty(KEYS2[0]) != null
                    } catch (e: IOException) {
                    }
                    if (!flymeRom) {
                        try {
                            val prop = Properties()
                            FileInputStream(
                                File(
                                    Environment.getRootDirectory(),
                                    "build.prop"
                                )
                            ).use { prop.load(it) }
                            if (prop.containsKey(KEY_DISPLAY)) {
                                val display = prop.getProperty(KEY_DISPLAY)
                                if (!TextUtils.isEmpty(display)) {
                                    flymeRom = display.contains(FLYME_NAME)
                                }
                            }
                        } catch (e: IOException) {
                            // A failed second read is only logged, and flymeRom stays false.
                            e.printStackTrace()
                        }
                    }
                    if (flymeRom) {
                        // Flyme rom
                        val window = mActivity.window
                        if (window != null) {
                            try {
                                // Reads the static bit, ORs it into the instance field of the
                                // current attributes, then assigns the attributes back so the
                                // window applies the change.
                                val lp = window.attributes
                                val darkFlag = WindowManager.LayoutParams::class.java
                                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                                val meizuFlags = WindowManager.LayoutParams::class.java
                                    .getDeclaredField("meizuFlags")
                                darkFlag.isAccessible = true
                                meizuFlags.isAccessible = true
                                // getInt(null) works here because the field being read is static.
                                val bit = darkFlag.getInt(null)
                                var value = meizuFlags.getInt(lp)
                                value = value or bit
                                meizuFlags.setInt(lp, value)
                                window.attributes = lp
                            } catch (ignored: Exception) {
                            }
                        }
                    } else {
                        //非以上的其他品牌  默认状态栏字体颜色为黑色
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The window must draw the system bar background for statusBarColor to
                            // show; translucency is cleared, and the light-status-bar flag gives
                            // dark icons.
                            mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                            mActivity.window.decorView
                                .systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                    }
                }
            }
            //1.修改title
            val title = curTitleBarStyle.title
            title?.let {
                // The text is set only when it is non-null, and the colour only when it parses, so
                // missing fields keep the current values.
                if (title.text != null) {
                    (mActivity.findViewById<View>(R.id.tv_title) as TextView).text = title.text
                }
                parseColorOrNull(title.fontColor)?.let {
                    (mActivity.findViewById<View>(R.id.tv_title) as TextView).setTextColor(it)
                }
            }

            //2.titlebar左边关闭按钮
            val closeButton = curTitleBarStyle.closeButton
            // Without a closeButton entry the close button keeps its current visibility and
            // colour.
            closeButton?.let {
                (mActivity.findViewById<View>(R.id.tv_close) as TextView).visibility =
                    if (closeButton.hide) View.GONE else View.VISIBLE
                parseColorOrNull(closeButton.fontColor)?.let {
                    (mActivity.findViewById<View>(R.id.tv_close) as TextView).setTextColor(it)
                }
            }

            //3.titlebar左边返回按钮
            val backButton = curTitleBarStyle.backButton
            backButton?.let {
                //是否重写返回按钮事件
                if (backButton.override) {
                    // When override is true, an entry is stored through putBackKeyUrl on the main
                    // dispatcher, with the page's current URL as the first argument and the
                    // onclick name as the second.
                    val backButtonFuncName = backButton.onclick
                    val h5View = mActivity.h5View
                    GlobalScope.launch(Dispatchers.Main) {
                        h5View.putBackKeyUrl(h5View.webView.url, backButtonFuncName)
                    }
                }
                // Glide loads the image into left_arrow and shows arrow_back_icon if the load
                // fails.
                if (backButton.imageUrl != null) {
                    Glide.with(mActivity)
                        .load(backButton.imageUrl)
                        .error(R.drawable.arrow_back_icon)
                        .into(mActivity.findViewById<View>(R.id.left_arrow) as ImageView)
                }
            }

            //4.titlebar右边按钮
            val rightButton = curTitleBarStyle.rightButton
            rightButton?.let{
                //是否隐藏右边按钮
                mActivity.findViewById<View>(R.id.rl_iv_base_menu).visibility =
                    if (rightButton.hide) View.GONE else View.VISIBLE
                // The click listener is replaced only when onclick is non-null; otherwise any
                // earlier listener stays.
                if (rightButton.onclick != null) {
                    mActivity.findViewById<View>(R.id.rl_iv_base_menu).setOnClickListener(
                            FinalJsClickListener(mActivity, rightButton.onclick)
                    )
                }
                // The type "text" matches in any letter case; any other type, including null,
                // takes the image branch.
                if ("text".equals(rightButton.type, ignoreCase = true)) {
                    //文本
                    if (rightButton.text != null) (mActivity.findViewById<View>(R.id.iv_base_tv) as TextView).setText(
                            rightButton.text
                    )
                    parseColorOrNull(rightButton.fontColor)?.let {
                        (mActivity.findViewById<View>(R.id.iv_base_tv) as TextView).setTextColor(it)
                    }
                } else {
                    // The image goes into iv_base_menu and falls back to arrow_back_icon on error;
                    // a null imgUrl leaves the current image.
                    if (rightButton.imgUrl != null) {
                        Glide.with(mActivity)
                                .load(rightButton.imgUrl)
                                .error(R.drawable.arrow_back_icon)
                                .into(
                                        mActivity.findViewById<View>(R.id.iv_base_menu) as ImageView
                                )
                    }
                }
            }
        }
    }
}
