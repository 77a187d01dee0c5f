package notification

import android.content.Context

import app.api.config.ConfigApiHolder

import app.device.DeviceParams

import java.net.URLDecoder

import app.json.JsonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import app.log.AppLogger

import org.json.JSONObject

import codec.PayloadCodec

import app.router.SchemeRouter

/**
 * 推送事件分发
 */
object PushActionOperator {
    fun operator(context: Context?, actionUrl: String) {

        AppLogger.log(AppLogger.LogCategory.FILE, "PushActionOperator", "operator$actionUrl", null)

        if (context == null) {
            return
        }

        if (PayloadCodec.isValid(actionUrl)) {
            if (actionUrl.startsWith("http://") || actionUrl.startsWith("https://")) {
                SchemeRouter.dispatch(context, null, actionUrl)
            } else if (actionUrl.startsWith("taiyi://page?pageName=im")){
                val map = HashMap<String, String>()
                try {
                    // The whole URL is decoded before splitting, so a value such as
                    // params=%7B%22bound%22%3A... becomes params={"bound":... before the pairs are
                    // read.
                    val decode = URLDecoder.decode(actionUrl, "utf-8")
                    if (decode.indexOf('?') != -1) {
                        val contents = decode.substring(decode!!.indexOf('?') + 1)

                        val keyValues = contents.split("&").toTypedArray()

                        for (kv in keyValues) {

                            // A pair without '=' is skipped.
                            if (kv.indexOf("=") == -1) continue
                            // Each pair splits on its first '=', so a value may itself contain
                            // '='. A later duplicate key overwrites an earlier one.
                            val key = kv.substring(0, kv.indexOf("="))

                            val value = kv.substring(kv.indexOf("=") + 1)

                            map[key] = value

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A missing or non-JSON params entry is caught and logged here.
                try {
                val jsonObject = JSONObject(map["params"])
                // If the JSON has no bound object, nothing happens and no navigation occurs.
                if (jsonObject.has("bound")) {
                    val bound = jsonObject.getJSONObject("bound")
                    // JSONObject.get throws on a missing key, and the surrounding catch absorbs
                    // that, so both ids must be present before any request starts.
                    val doctorId = bound["doctorId"]
                    val personId = bound["personId"]
                    // flowOn moves only the request to IO, while logging and dispatch in collect
                    // stay on Main.
                    GlobalScope.launch(Dispatchers.Main) {
                        val request = DeviceParams.buildBaseParams()
                            .param("entranceDoctorId", doctorId)
                            .param("personId", personId)
                        AppLogger.log(AppLogger.LogCategory.FILE, "PushActionOperator", "NotificationInit request getAppPushIMJumpUrl interface request=${JsonUtils.toJson(request)}", null)
                        flow {
                            val result = ConfigApiHolder.configApi.getPushImJumpUrl(request)
                            emit(result)
                        }.flowOn(Dispatchers.IO).catch {
                            it.printStackTrace()
                        }.collect {
                            AppLogger.log(AppLogger.LogCategory.FILE, "PushActionOperator", "request getAppPushIMJumpUrl result=${it?.result}", null)
                            // A null response or null result skips navigation.
                            it?.result?.let { result ->
                                SchemeRouter.dispatch(context, null, result)
                            }
                        }
                    }
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else if (actionUrl.startsWith("taiyi://")) {
                SchemeRouter.dispatch(context, null, actionUrl)
            } else {
                SchemeRouter.dispatch(context, null, actionUrl)
                AppLogger.log(AppLogger.LogCategory.FILE, "PushActionOperator", "暂不支持", null)
            }
        }
    }
}
