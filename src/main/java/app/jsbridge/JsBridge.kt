package app.jsbridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.evbelor.webview.view.H5View
import java.net.URLEncoder
import app.web.HandlerProvider
import app.web.JsResult
import app.router.SchemeCallback
import app.router.SchemeRouter
import app.auth.TokenHolder
import app.auth.TokenRefreshManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the context used for every dispatch and startActivity call, the WebView that receives
 * script, and the H5View that several actions write to. Either view may be null: posted scripts
 * then do nothing, and actions that depend on H5View are skipped.
 */
class JsBridge(mContext: Context, webView: WebView?, h5View: H5View?) {
	val context: Context
	val h5View: H5View?
	val strType = "str" //返回的结果为String类型
	val jsonStrType = "jsonStr" //返回的结果为JsonString类型
	val noParamType = "no_parameter" //没有参数
	val webView: WebView?

	/**
	 * 关闭当前web页面
	 */
	fun closeView() {
		val bizData = JSONObject()
		bizData.put("callBackId", JsResult.pendingCallbackId)
		SchemeRouter.dispatch(context, null, "taiyi://page-router/native/open?viewName=CloseView&params=" + URLEncoder.encode(bizData.toString(), "UTF-8"))
	}

	//转义反斜杠和单引号，以便放入JS单引号字符串
	private fun escapeJs(value: String): String {
		// Backslashes must be doubled before quotes are escaped. Otherwise the backslash added
		// before each quote would itself be doubled, leaving the quote unescaped. Example: it's
		// becomes it\'s.
		return value.replace("\\", "\\\\").replace("'", "\\'")
	}

	/**
	 * Builds a call expression for functionName and posts it for evaluation; the evaluation result
	 * is ignored. Example with type jsonStr, function cb and params {"a":1}: the script is
	 * cb('{"a":1}'), so the page receives a string it must parse itself.
	 */
	fun callJs(functionName: String, params: String, type: String) {
		// strType is rewritten to jsonStrType here, so string params are also wrapped in single
		// quotes and escaped.
		var type = type
		if (strType == type) {
			type = jsonStrType
		}
		val jsStr: String
		if (jsonStrType == type) {
			jsStr = "$functionName('${escapeJs(params)}')"
		} else if (strType == type) {
			jsStr = "$functionName(\"$params\")"
		} else if (noParamType == type) {
			jsStr = "$functionName()"
		} else {
			// Any other type inserts params verbatim, so params must already be a valid JavaScript
			// expression, such as a number or an object literal.
			jsStr = "$functionName($params)"
		}

		// Posting to the handler makes evaluateJavascript run on that handler's thread rather than
		// on the thread that called the bridge; a null webView makes the posted task do nothing.
		HandlerProvider.handler.post { webView?.evaluateJavascript(jsStr, null) }
	}

	/**
	 * Wraps status and message into a JSON object, with a null message becoming an empty string.
	 * By default that JSON goes to callBackJs as an escaped single-quoted string, e.g.
	 * callBackJs('{"status":0,"message":"abc"}','7'). When message is a JSONObject, the object
	 * literal is inlined instead, so the page receives a parsed object.
	 */
	fun sendCallback(status: Int, callbackId: String, message: Any?) {
		val jsonJs = JSONObject()
		jsonJs.put("status", status)
		jsonJs.put("message", message ?: "")
		var jsStr = "EvbeLorJKHtml5.callBackJs('${escapeJs(jsonJs.toString())}','$callbackId')"
		if (message is JSONObject) {
			jsStr = "EvbeLorJKHtml5.callBackJs($jsonJs,'$callbackId')"
		}
		HandlerProvider.handler.post { webView?.evaluateJavascript(jsStr, null) }
	}

	/**
	 * Re-serializes message and passes it, as a quoted string, to the function named in its
	 * callback field. A parse failure or a missing callback field ends the call with no reply.
	 */
	@JavascriptInterface
	fun getUserInfo(message: String) {
		val type = jsonStrType
		var jsonData: String
		var callbackName: String
		try {
			jsonData = JSONObject(message).toString()
			callbackName = JSONObject(message).getString("callback")
		} catch (e: JSONException) {
			e.printStackTrace()
			return
		}

		try {
			if ("" == jsonData) {
				jsonData = "{}"
			}
			callJs(callbackName, jsonData, type)
		} catch (e: Exception) {
			// If callJs throws, the call is retried once with an empty object as the argument.
			try {
				jsonData = "{}"
				callJs(callbackName, jsonData, type)
			} catch (e1: JSONException) {
				e1.printStackTrace()
			}
		}

	}

	/**
	 * 总路由：所有交互走这里handler
	 */
	@JavascriptInterface
	fun postMessage(message: String) {
		// message must hold callbackId, cmd and args as strings, and cmd must itself be a JSON
		// string containing action. Bad JSON or a missing key throws JSONException out of this
		// method before any branch runs, e.g.
		// {"callbackId":"7","cmd":"{\"action\":\"getSessionKey\"}","args":""}.
		val jsonObject = JSONObject(message)
		val callbackId = jsonObject.getString("callbackId")
		val cmdStr = jsonObject.getString("cmd")
		val cmdObject = JSONObject(cmdStr)
		val action = cmdObject.getString("action")

		val args = jsonObject.getString("args")

		// 0.获取sessionKey:     getSessionKey
		if ("getSessionKey" == action) {
			// Replies at once with status 0 and the current session key as the message.
			val sessionKey = TokenHolder.currentSessionKey()
			sendCallback(0, callbackId, sessionKey)
		} else if ("share" == action) {//分享
			shareToWechatWithDialog(args, callbackId)
		} else if ("autoLogin" == action) {
			//自动登录,成功失败均回调处理 success:0, failure:1
			val tokenResult = TokenRefreshManager.requestToken(TokenHolder.currentSessionKey())
			JsResult.reset()
			var status = 0

			if (!tokenResult.success) {
				status = 1
			}
			val sessionKey = TokenHolder.currentSessionKey()
			sendCallback(status, callbackId, sessionKey)
		} else if ("setNaviBackActionJS" == action) {
			if (h5View != null) {
				val scriptStr = JSONObject(args).getString("script")
				// Only this assignment is posted to the main dispatcher; h5ReloadJs below is set
				// directly on the calling thread.
				GlobalScope.launch(Dispatchers.Main) {
					h5View.naviBackJs = scriptStr
				}
			}
		} else if ("setViewDidAppearActionJS" == action) {
			if (h5View != null) {
				val scriptStr = JSONObject(args).getString("script")
				h5View.h5ReloadJs = scriptStr
			}
		} else if ("pay" == action) {//支付
			if (h5View != null) {
				// payBackJs stores the callbackId, not a script, before the pay flow starts.
				h5View.payBackJs = callbackId
			}
			startPayActivity(args, callbackId)
		} else if ("jumpToNativeView" == action) {//原生页面跳转 js的原生页面 : (IM,home,member,account,videoList)
			try {
				// viewName selects the target, and the nested args string is URL-encoded into
				// params. An unknown viewName does nothing, and no view sends a callback.
				val jsonObj = JSONObject(args)
				val params = jsonObj.optString("args", "")
				val viewName = jsonObj.optString("viewName", "")

				if ("IM" == viewName) {//进入医生聊天页面 --app 使用RN
					val dst = "taiyi://page-router/rn/open?pluginId=Medical_Consult_IM&componentName=ImMessageList&params=" + URLEncoder.encode(params, "UTF-8")
					SchemeRouter.dispatch(context, null, dst)

				} else if ("home" == viewName || "member" == viewName || "account" == viewName || "videoList" == viewName) {//进入医生首页
					val dst2 = "taiyi://page-router/native/open?viewName=" + viewName + "&params=" + URLEncoder.encode(params, "UTF-8")
					SchemeRouter.dispatch(context, null, dst2)
				} else if ("appLogin" == viewName) {//去登录
					// appLogin dispatches the same logout scheme that startLogin uses.
					SchemeRouter.dispatch(context, null, "taiyi://user/logout")
				}
			} catch (e: JSONException) {
				e.printStackTrace()
			}

		} else if ("openBrowser" == action) {// 内嵌网页跳转
			try {
				val uarlJson = JSONObject(args)
				// The callbackId is added as openBrowserCBKId, so the params forwarded to the new
				// H5 view carry it.
				uarlJson.put("openBrowserCBKId", callbackId)
				val url: String? = uarlJson.optString("url")
				var closeView = false
				if (uarlJson.has("closeView")) {
					closeView = uarlJson.optBoolean("closeView")
				}
				// With closeView true, the current page is closed and nothing is opened. Otherwise
				// the callbackId becomes JsResult.pendingCallbackId, which closeView sends later.
				if (closeView) {
					closeView()
					return
				} else {
					JsResult.pendingCallbackId = callbackId
				}
				// The current webView, possibly null, is recorded in JsResult.webViews before
				// either kind of opening.
				JsResult.webViews.add(webView)
				val inBrowser = uarlJson.optBoolean("inBrowser")//TODO 是否在系统浏览器中打开--true
				val limited = uarlJson.optBoolean("limited")//--TODO 是否有左上边返回按钮----目前用不到，先去掉
				val showNaviHeader = uarlJson.optBoolean("showNaviHeader")//--TODO 是否隐藏webview顶部标题栏----目前用不到，先去掉
				// By default the url opens in an in-app H5 view via a scheme. If inBrowser is
				// true, an ACTION_VIEW intent is sent instead, with FLAG_ACTIVITY_NEW_TASK because
				// context need not be an Activity.
				if (!inBrowser) {
					SchemeRouter.dispatch(context, null, "taiyi://native-operation/openH5View?url=$url&params=" + URLEncoder.encode(uarlJson.toString(), "UTF-8"))
				} else {
					val intent = Intent()
					intent.action = "android.intent.action.VIEW"
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					intent.data = Uri.parse(url)
					context.startActivity(intent)
				}
			} catch (e: JSONException) {
				e.printStackTrace()
			}

		} else if ("setTitleBar" == action) { // 设置标题和右上角按钮
			if (h5View != null) {
				h5View.setTitleBar(args)
			}
		} else if ("getLocation" == action) {//返回经纬度
			// The reply is produced by ObjectReplyCallbackAlt, which receives this bridge and the
			// callbackId.
			SchemeRouter.dispatch(context, ObjectReplyCallbackAlt(this, callbackId), "taiyi://location/getLocation")
		} else if ("OCR" == action) {//跳转到扫一扫页面
			if (h5View != null) {
				h5View.qrScanBackJs = callbackId //// h5开启扫一扫时，保存扫描后的回调
			}
			// args is stored as the type field, and the callbackId travels both in params and
			// through PassThroughReplyCallback.
			val bizData = JSONObject()
			bizData.put("type", args)
			bizData.put("callBackId", callbackId)
			SchemeRouter.dispatch(context, PassThroughReplyCallback(this, callbackId), "taiyi://page-router/native/open?viewName=Scan&from=web&params=" + URLEncoder.encode(bizData.toString(), "UTF-8"))
		} else if ("jumpToMiniProgram" == action) {//跳转到 指定小程序
			if (args != null && "" != args) {
				val dst = "taiyi://wxminiprogram?params=" + URLEncoder.encode(args, "utf-8")
				SchemeRouter.dispatch(context, ResultStringReplyCallback(this, callbackId), dst)
			}
		} else if ("takePhoto" == action) {
			// takePhoto, chooseAlbum and chooseImage differ only in viewName and in the callback
			// class that turns the scheme result into a reply for callbackId.
			val dst = "taiyi://page-router/native/open?viewName=TakePhoto&params=" + URLEncoder.encode(args, "UTF-8")
			SchemeRouter.dispatch(context, JsResultCallback(this, callbackId), dst)
		} else if ("chooseAlbum" == action) {//相册选择图片(单选)
			val dst = "taiyi://page-router/native/open?viewName=ChooseAlbum&params=" + URLEncoder.encode(args, "UTF-8")
			SchemeRouter.dispatch(context, ObjectReplyCallback(this, callbackId), dst)
		} else if ("chooseImage" == action) {//相册选择图片(多选)
			val dst = "taiyi://page-router/native/open?viewName=ChooseImage&params=" + URLEncoder.encode(args, "UTF-8")
			SchemeRouter.dispatch(context, ErrorPassReplyCallback(this, callbackId), dst)
		} else if ("exitWebview" == action) {//退出当前webview
			closeView()
		} else if ("hookBack".equals(action, ignoreCase = true)) { //返回拦截
			// Matched case-insensitively, like scheme below. script is null when absent, and both
			// url and script go to putBackKeyUrl.
			val argJson = JSONObject(args)
			val url = argJson.optString("url")
			val script = argJson.optString("script", null)
			if (h5View != null) {
				h5View.putBackKeyUrl(url, script)
			}
		} else if ("scheme".equals(action, ignoreCase = true)) {//路由跳转
			if (h5View != null) {
				try {
					// The scheme string from args is dispatched as is. The reply always has status
					// 0 and wraps the router's code, errorMessage and optional result in one
					// object, which sendCallback inlines as an object literal.
					val schemeJsonObj = JSONObject(args)
					val scheme = schemeJsonObj.optString("scheme", "")
					SchemeRouter.dispatch(context, object : SchemeCallback {
						override fun onResult(resultCode: Int, errorMessage: String, resultJson: JSONObject?) {
							val retJson = JSONObject()
							retJson.put("code", resultCode)
							retJson.put("errorMessage", errorMessage)
							if (resultJson != null) {
								retJson.put("result", resultJson)
							}
							sendCallback(0, callbackId, retJson)
						}
					}, scheme)
				} catch (e: JSONException) {
					e.printStackTrace()
				}

			}
		} else if ("getBase64WithImageKey" == action) {//获取base64通过图片key
			// Empty args skips dispatch, leaving the page without a callback.
			if ("" != args) {
				val dst = "taiyi://native-operation/getBase64WithImageKey?params=" + URLEncoder.encode(args, "UTF-8")
				SchemeRouter.dispatch(context, DirectReplyCallback(this, callbackId), dst)
			}
		}
	}

	/**
	 * Reads data, success and failure from args, copies data to the clipboard, then dispatches a
	 * timeline share. Code 0 calls the success function with a success result, and any other code
	 * calls the failure function with a fail result; both are passed as quoted JSON strings. Null
	 * or empty args does nothing.
	 */
	@JavascriptInterface
	fun shareToTimeline(args: String?) {//分享到朋友圈
		val ctx = context
		if (args != null && "" != args) {
			try {
				val jobj = JSONObject(args)
				val shareData = jobj.optString("data")
				val success = jobj.optString("success")
				val failure = jobj.optString("failure")
				val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				val clip = ClipData.newPlainText("Label", shareData)
				clipboard.setPrimaryClip(clip)
				SchemeRouter.dispatch(ctx, object : SchemeCallback {
					override fun onResult(code: Int, errorMessage: String, resultJson: JSONObject?) {
						if (code == 0) {
							// resultJson!! requires the router to supply a result object whenever
							// code is 0.
							val shareResult = resultJson!!.optString("result")
							val shareResultJson = JsResult.buildResult("success", shareResult ?: "")
							callJs(success, shareResultJson.toString(), jsonStrType)
						} else {
							val shareResultJson = JsResult.buildResult("fail", errorMessage)
							callJs(failure, shareResultJson.toString(), jsonStrType)
						}
					}
				}, "taiyi://share/weixin/timeline?params=" + URLEncoder.encode(shareData, "utf-8"))
			} catch (e: JSONException) {
				e.printStackTrace()
			}

		}
	}

	/**
	 * Same flow as shareToTimeline, but it targets the wechat share scheme and labels failures
	 * failure instead of fail.
	 */
	@JavascriptInterface
	fun shareToWechat(args: String?) {//分享到微信
		val ctx = context
		if (args != null && "" != args) {
			try {
				val jobj = JSONObject(args)
				val shareData = jobj.optString("data")
				val success = jobj.optString("success")
				val failure = jobj.optString("failure")
				val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				val clip = ClipData.newPlainText("Label", shareData)
				clipboard.setPrimaryClip(clip)
				SchemeRouter.dispatch(ctx, object : SchemeCallback {
					override fun onResult(code: Int, errorMessage: String, resultJson: JSONObject?) {
						if (code == 0) {
							val shareResult = resultJson!!.optString("result")
							val shareResultJson = JsResult.buildResult("success", shareResult ?: "")
							callJs(success, shareResultJson.toString(), jsonStrType)
						} else {
							val shareResultJson = JsResult.buildResult("failure", errorMessage)
							callJs(failure, shareResultJson.toString(), jsonStrType)
						}
					}
				}, "taiyi://share/weixin/wechat?params=" + URLEncoder.encode(shareData, "utf-8"))
			} catch (e: JSONException) {
				e.printStackTrace()
			}

		}
	}

	/**
	 * Unlike the two methods above, this neither copies to the clipboard nor calls named
	 * functions. It replies through sendCallback: status 0 with the result string, or status 1
	 * with the error message. mdata is sent unparsed as the URL-encoded params.
	 */
	@JavascriptInterface
	fun shareToWechatWithDialog(mdata: String, mrequestId: String) {
		val callback = object : SchemeCallback {
			override fun onResult(code: Int, errorMessage: String, resultJson: JSONObject?) {
				val callbackId = mrequestId
				if (code == 0) {
					val shareResult = resultJson!!.optString("result")
					sendCallback(0, callbackId, shareResult ?: "")
				} else {
					sendCallback(1, callbackId, errorMessage)
				}
			}
		}
		val dst = "taiyi://share/weixin/wechat?params=" + URLEncoder.encode(mdata, "utf-8")
		SchemeRouter.dispatch(context, callback, dst)
	}


	@JavascriptInterface
	fun startLogin() {
		SchemeRouter.dispatch(context, null, "taiyi://user/logout")
	}

	/**
	 * 跳转
	 */
	@JavascriptInterface
	fun startPayActivity(json: String?, callBackId: String) {
		// orderNo, createTime, orderAmount and orderName each default to empty and are URL-encoded
		// separately into the pay scheme's query. On code 0, the reply is the orderInfo string
		// parsed into a JSONObject, so it is inlined as an object; other codes reply with status 1
		// and the error message.
		try {
			val payResult = JSONObject(json)
			val mOrderNo = payResult.optString("orderNo", "")
			val mCreateTime = payResult.optString("createTime", "")
			val mOrderAmount = payResult.optString("orderAmount", "")
			val mOrderName = payResult.optString("orderName", "")

			SchemeRouter.dispatch(context, object : SchemeCallback {
				override fun onResult(resultCode: Int, errorMessage: String, resultJson: JSONObject?) {
					val errorPayJson: JSONObject?
					if (resultCode == 0) {
						// 调用js支付成功后的回调
						errorPayJson = JSONObject(if (resultJson != null) resultJson.optString("orderInfo") else null)
						sendCallback(0, callBackId, errorPayJson)
					} else {
						sendCallback(1, callBackId, errorMessage)
					}
				}
			}, "taiyi://pay?orderNo=" + URLEncoder.encode(mOrderNo, "UTF-8") + "&createTime=" + URLEncoder.encode(mCreateTime, "UTF-8") + "&orderAmount=" + URLEncoder.encode(mOrderAmount, "UTF-8") + "&orderName=" + URLEncoder.encode(mOrderName, "UTF-8"))
		} catch (e: JSONException) {
			e.printStackTrace()
		}

	}

	/**
	 * Copies the constructor arguments into the read-only properties declared without initializers
	 * above.
	 */
	init {
		this.context = mContext
		this.webView = webView
		this.h5View = h5View
	}

}
