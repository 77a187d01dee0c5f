package dispatch;

import android.os.Handler;
import android.os.Looper;

import app.ui.base.ActivityCallback;

/**
 * The card-pay screens' shared main-thread handler; holder is the screen now in front.
 */
public final class MainHandler extends Handler {
    public ActivityCallback holder;

    public MainHandler(Looper looper) {
        super(looper);
    }
}
