/*
 * Holds the static listener and a handler that PayRunnable posts results to.
 */
package pay;

import android.annotation.SuppressLint;

public final class PayManager {
    public static PayManager instance;
    public static PayListener listener;

    @SuppressLint("HandlerLeak")
    public final PayHandler handler = new PayHandler();

}
