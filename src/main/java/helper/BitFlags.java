package helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** The pay SDK's toast helper: one toast at a time (the last one shown is kept to cancel it). */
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

    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context.getApplicationContext(), text, duration);
        lastToast.show();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
