/*
 * Runs the Alipay SDK's payV2 for the given order string, using the current top activity. It then
 * posts the returned map to the manager's handler, where PayHandler turns it into a listener
 * callback.
 */
package pay;

import com.blankj.utilcode.util.ActivityUtils;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class PayRunnable implements Runnable {
    public final PayManager manager;
    public final String orderInfo;

    public PayRunnable(final PayManager manager, final String orderInfo) {
        this.manager = manager;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        result.toString();

        Message msg = new Message();
        // PayHandler acts only on what code 1.
        msg.what = 1;
        msg.obj = result;
        manager.handler.sendMessage(msg);
    }
}
