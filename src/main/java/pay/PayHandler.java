/*
 * Turns payment result messages into listener callbacks: a what-1 message's map is wrapped in a
 * PayResult, then status "9000" calls onSuccess with the result's string form and any other status
 * calls onFailure.
 */
package pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

public final class PayHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other what code are ignored.
        if (msg.what == 1) {
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            if (TextUtils.equals(result.status, "9000")) {
                PayManager.listener.onSuccess(result.toString());
            } else {
                PayManager.listener.onFailure();
            }
        }
    }
}
