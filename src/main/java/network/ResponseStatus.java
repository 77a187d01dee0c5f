package network;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import result.PayResult2;

/**
 * The pay SDK's request state: the code and message of the last answer (success is "MHC00000"),
 * the requests in flight per tag, and what DeviceInfo.initCommonParams sets up once.
 */
public final class ResponseStatus {
    public static Status current = new Status("", "");
    public static Application application;
    public static PayResult2 payResult;
    public static HashMap<String, String> params;

    private static final HashMap<String, List<Call>> inFlight = new HashMap<>();

    private ResponseStatus() {
    }

    public static final class Status {
        public final String code;
        public final String message;

        public Status(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    static synchronized void add(String tag, Call call) {
        List<Call> calls = inFlight.get(tag);
        if (calls == null) {
            calls = new ArrayList<>();
            inFlight.put(tag, calls);
        }
        calls.add(call);
    }

    static synchronized void remove(String tag, Call call) {
        List<Call> calls = inFlight.get(tag);
        if (calls != null) {
            calls.remove(call);
        }
    }

    /** Cancels the requests sent under tag; their listeners hear nothing more. */
    public static synchronized void cancelRequests(String tag) {
        List<Call> calls = inFlight.remove(tag);
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }
}
