/*
 * Reads and writes encrypted strings in the private "pelladex_settings" SharedPreferences, with
 * AppGlobals supplying the key and the cipher. getSecret returns null for a null context, an empty
 * key, a missing or empty stored value, or any exception. putSecret does nothing in the same input
 * cases and swallows any exception from encryption or writing.
 */
package pelladex.store;

import app.dispatch.AppGlobals;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import util.BitFlags;

/**
 * Encrypted string values kept in the "pelladex_settings" preferences; both methods lock on the
 * class, so reads and writes do not interleave.
 */
public final class SecureStore {
    public SecureStore() {}

    public static String getSecret(Context context, String key) {
        String decrypted = null;
        synchronized (SecureStore.class) {
            if (context != null && !BitFlags.isEmpty("pelladex_settings") && !BitFlags.isEmpty(key)) {
                try {
                    String encrypted = context.getSharedPreferences("pelladex_settings", Context.MODE_PRIVATE)
                            .getString(key, "");
                    if (!BitFlags.isEmpty(encrypted)) {
                        decrypted = AppGlobals.decrypt(AppGlobals.getKey(), encrypted);
                    }
                } catch (Throwable t) {
                    // Any Throwable, decryption failures included, ends in null instead of
                    // propagating.
                    return null;
                }
                return decrypted;
            }
        }
        return null;
    }

    public static void putSecret(Context context, String key, String value) {
        synchronized (SecureStore.class) {
            if (BitFlags.isEmpty("pelladex_settings") || BitFlags.isEmpty(key)) return;
            if (context == null) return;

            try {
                String encrypted = AppGlobals.encrypt(AppGlobals.getKey(), value);
                Map<String, String> map = new HashMap<>();
                // The map holds only this key, so each call writes a single entry.
                map.put(key, encrypted);
                PreferenceWriter.write(context, "pelladex_settings", map);
            } catch (Throwable ignored) { }
        }
    }
}
