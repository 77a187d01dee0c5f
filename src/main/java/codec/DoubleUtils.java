package codec;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Turns a card-pay request object into the params map the sender posts: one entry per field set.
 */
public final class DoubleUtils {
    private static final Gson gson = new Gson();

    private DoubleUtils() {
    }

    public static HashMap<String, Object> toParams(Object request) {
        HashMap<String, Object> params = gson.fromJson(gson.toJson(request),
                new TypeToken<HashMap<String, Object>>() { }.getType());
        return params == null ? new HashMap<String, Object>() : params;
    }
}
