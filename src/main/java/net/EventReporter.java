/*
 * Sends a card-pay request as a JSON POST built from the global common parameters merged with the
 * caller's params, on a shared client, without blocking the caller. Each outcome is posted back to
 * the main thread. A parsed reply sets ResponseStatus.current and then reaches onResponse. A
 * transport failure or unreadable body goes through deliverError to onErrorResponse. Both paths
 * test ResponseStatus.isCancelled(tag) inside the posted runnable, so the test happens at delivery
 * time, not at send time.
 */
package net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import status.ResponseStatus;

/**
 * Sends one card-pay service request: the common params (AppGlobals.commonParams) and the params
 * as a JSON body, POSTed to url. The reply's
 * "code" and "message" become ResponseStatus.current, then the listener gets the reply on the main
 * thread (onErrorResponse when no readable reply came), unless the tag's requests were cancelled.
 */
public final class EventReporter {
    /**
     * One client serves every request, so its connection pool and dispatcher threads are shared
     * across calls.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp runs its callbacks on its own threads, so each listener call is posted to this
     * main-looper handler.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventReporter() {
    }

    public static void report(Context context, final String action, final ResponseListener listener,
                              Map params, String url, final String tag) {
        ResponseStatus.resume(tag);
        // the SDK's common parameters (device, the order's token) go with every request
        java.util.HashMap all = new java.util.HashMap();
        if (app.dispatch.AppGlobals.commonParams != null) all.putAll(app.dispatch.AppGlobals.commonParams);
        // The caller's params go in after the common ones, so a key present in both keeps the
        // caller's value.
        if (params != null) all.putAll(params);
        JSONObject body = new JSONObject(all);
        AppConfig.log(tag, android.util.Log.DEBUG, action);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(action, listener, tag, new NetworkError(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The HTTP status code is not read: any body that parses as a JSON object
                    // counts as a reply, and anything else throws into the catch below.
                    final JSONObject reply = new JSONObject(response.body().string());
                    ResponseStatus.Status status = new ResponseStatus.Status();
                    // optString gives "" for a missing key, so code and message are never null.
                    status.code = reply.optString("code");
                    status.message = reply.optString("message");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ResponseStatus.isCancelled(tag)) {
                                return;
                            }
                            // This is set only after the cancel test passes, so a cancelled
                            // request leaves the previous status in place.
                            ResponseStatus.current = status;
                            listener.onResponse(action, reply, tag);
                        }
                    });
                } catch (IOException | JSONException | RuntimeException e) {
                    // Read and parse failures are wrapped the same way as transport failures, so
                    // the listener sees one error type.
                    deliverError(action, listener, tag, new NetworkError(e.getMessage(), e));
                } finally {
                    // Runs on every path; the body has already been read into a string, so closing
                    // here loses nothing.
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final String action, final ResponseListener listener, final String tag,
                                     final NetworkError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ResponseStatus.isCancelled(tag)) {
                    listener.onErrorResponse(action, error, tag);
                }
            }
        });
    }
}
