package navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the next card-pay screen with the flow's arguments, for a result: each screen hands its
 * result code (and payState) back to the one that opened it.
 */
public final class ActivityNavigator {
    public static final int REQUEST_CODE = 1;

    private ActivityNavigator() {
    }

    public static void start(Activity activity, Class<?> screen, Bundle args) {
        Intent intent = new Intent(activity, screen);
        if (args != null) {
            intent.putExtras(args);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
