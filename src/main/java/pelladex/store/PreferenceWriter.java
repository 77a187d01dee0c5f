/*
 * Stores every entry of a string map into the app-private preferences file with the given name,
 * using a single edit.
 */
package pelladex.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Writes string values into the named preferences in one edit. */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void write(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : values.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        // apply updates memory at once and writes to disk in the background; a null value removes
        // that key.
        editor.apply();
    }
}
