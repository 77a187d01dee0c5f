package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import app.dispatch.AppGlobals;
import convert.DoubleUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one pay-SDK request: the common parameters (AppGlobals.commonParams) and the request's own
 * parameters as a JSON body, POSTed to url. The answer's "code" and "message" become
 * ResponseStatus.current; the listener hears the answer (or the failure) on the main thread.
 */
public final class RequestSender {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private RequestSender() {
    }

    public static void send(Context context, final String service, final ResponseListener listener,
                            Object params, String url, final String tag) {
        JSONObject body = new JSONObject();
        try {
            if (AppGlobals.commonParams != null) {
                for (Map.Entry<String, String> e : AppGlobals.commonParams.entrySet()) {
                    body.put(e.getKey(), e.getValue());
                }
            }
            Map<?, ?> own = params instanceof Map ? (Map<?, ?>) params : DoubleUtils.toMap(params);
            for (Map.Entry<?, ?> e : own.entrySet()) {
                body.put(String.valueOf(e.getKey()), e.getValue());
            }
        } catch (Exception e) {
            deliverError(service, listener, tag, new NetworkError("bad request parameters", e));
            return;
        }
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        final Call call = client.newCall(request);
        ResponseStatus.add(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                ResponseStatus.remove(tag, c);
                if (!c.isCanceled()) {
                    deliverError(service, listener, tag, new NetworkError(e.getMessage(), e));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                ResponseStatus.remove(tag, c);
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final JSONObject json = new JSONObject(response.body().string());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (c.isCanceled()) {
                                return;
                            }
                            ResponseStatus.current = new ResponseStatus.Status(json.optString("code"), json.optString("message"));
                            listener.onResponse(service, json, tag);
                        }
                    });
                } catch (Exception e) {
                    deliverError(service, listener, tag, new NetworkError(e.getMessage(), e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final String service, final ResponseListener listener, final String tag,
                                     final NetworkError error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onErrorResponse(service, error, tag);
            }
        });
    }
}
