package navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the next card-pay screen for a result, with the flow's extras, so each screen's result
 * code reaches the one before it.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void start(Activity activity, Class<?> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, 0);
    }
}
