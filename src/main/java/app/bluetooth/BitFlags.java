package app.bluetooth;

import android.content.Context;

/**
 * The band's feature bits as the band reported them (function and extra-function words), kept in
 * the "band_flags" preferences by the band SDK when the band answers its feature query; 0 (no
 * feature) until a band has reported.
 */
public final class BitFlags {
    private static final String PREFS = "band_flags";

    private BitFlags() {
    }

    public static boolean hasFunction(Context context, int bit) {
        return (context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("function", 0) & bit) != 0;
    }

    public static boolean hasExtraFunction(Context context, int bit) {
        return (context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("extra_function", 0) & bit) != 0;
    }
}
