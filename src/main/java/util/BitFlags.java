package util;

import android.content.Context;
import android.widget.Toast;

/**
 * The card-pay screens' toast helper: one toast at a time, the last one kept so it can be
 * cancelled when a screen goes.
 */
public final class BitFlags {
    public static Toast lastToast;

    private BitFlags() {
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showShortToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static void show(Context context, CharSequence text, int duration) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, text, duration);
        lastToast.show();
    }
}
