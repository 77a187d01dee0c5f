/*
 * Builds one OkHttp request from a URL, a method, JSON params and JSON headers, then suspends
 * until the response arrives and returns its body as text, or null when there is no body. Device
 * base params are merged into the params first. POST sends them as a JSON body, while GET and
 * every other method send them as query parameters.
 */
package network

import app.device.DeviceParams
import app.fileupload.CallbackContinuation
import app.network.ClientFactory
import com.evbelor.webview.view.H5View.UrlResolver
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

suspend fun requestCoroutine(
    url: String,
    method: String,
    params: JSONObject?,
    headers: JSONObject?
): String? {
    val requestBuilder: Request.Builder = Request.Builder()
    // A non-null params object is mutated in place, and base params overwrite any caller keys with
    // the same name.
    val paramsBaseRequest = params ?: JSONObject()
    for (entry in DeviceParams.buildBaseParams().entries) {
        paramsBaseRequest.put(entry.key, entry.value.toString())
    }
    headers?.apply {
        keys().forEach {
            requestBuilder.addHeader(it, get(it).toString())
        }
    }
    // Method matching is exact and case-sensitive, so "post" or "PUT" falls through to the DELETE
    // request.
    val request: Request = when (method) {
        "POST" -> requestBuilder
            .url(UrlResolver.resolveUrl(url))
            .post(
                RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    paramsBaseRequest.toString()
                )
            )
            .build()
        else -> {
            // The !! throws if the resolved URL cannot be parsed as an http or https URL.
            val httpUrlBuilder = HttpUrl.parse(UrlResolver.resolveUrl(url))!!.newBuilder()
            paramsBaseRequest.keys().forEach {
                httpUrlBuilder.addQueryParameter(it, paramsBaseRequest.get(it).toString())
            }
            when (method) {
                "GET" -> requestBuilder.url(httpUrlBuilder.build()).get().build()
                else -> requestBuilder.url(httpUrlBuilder.build()).delete().build()
            }
        }
    }
    return suspendCancellableCoroutine<Response> { continuation ->
        ClientFactory.newClientBuilder().build().newCall(request).apply {
            // Registered before enqueue, so cancelling the coroutine also cancels the in-flight
            // call.
            continuation.invokeOnCancellation { cancel() }
            enqueue(CallbackContinuation(continuation))
        }
    }.body()?.string()
}
