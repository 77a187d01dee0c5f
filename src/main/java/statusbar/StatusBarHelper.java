package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a view the height of the status bar at the top of a translucent-status screen, so the
 * screen can colour it.
 */
public final class StatusBarHelper {
    public final boolean statusBarAvailable;
    public View statusBarView;

    public StatusBarHelper(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        statusBarAvailable = height > 0;
        if (statusBarAvailable) {
            statusBarView = new View(activity);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            statusBarView.setVisibility(View.GONE);
        }
    }
}
