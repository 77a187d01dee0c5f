package app.net.async

import app.device.DeviceParams
import app.dispatch.AppGlobals
import app.network.ClientFactory
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Polls the async-result API for a key: up to asyncConfig.times requests, intervalTime apart,
 * until one carries a result or is a final error; that answer, else the last, is returned.
 */
object AsyncResponseFactory {
    fun build(api: String, key: String): Response {
        val client = ClientFactory.signedClientBuilder().build()
        val config = AppGlobals.asyncConfig
        var response: Response? = null
        for (i in 0 until config.times) {
            if (i > 0) Thread.sleep(config.intervalTime)
            val body = DeviceParams.buildBaseParams().param("asyncKey", key).toString()
            val request = Request.Builder()
                .url(AppGlobals.networkConfig.basicUrl + api)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .build()
            val answer = client.newCall(request).execute()
            val text = answer.body()?.string() ?: ""
            response = answer.newBuilder().body(ResponseBody.create(answer.body()?.contentType(), text)).build()
            val done = try {
                JSONObject(text).let { !it.isNull("result") || (!it.optBoolean("success", true) && it.has("errorCode")) }
            } catch (e: Exception) {
                false
            }
            if (done) break
        }
        return response!!
    }
}
