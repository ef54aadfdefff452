/*
 * Reads and writes boolean flags in one private SharedPreferences file, opened once and cached in
 * a static field.
 */
package app.login.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static SharedPreferences prefs;

    /**
     * Returns defaultValue when the key has never been written.
     */
    public static boolean getFlag(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue) ;
    }

    private static SharedPreferences getPrefs(Context context) {
        // The first context passed opens the file; later contexts reuse the cached instance.
        if (prefs != null) {
            return prefs;
        } else {
            prefs = context.getSharedPreferences("demo_sp_data", Context.MODE_PRIVATE);
            return prefs;
        }
    }

    public static void putFlag(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getFlag sees the new value.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }
}
