package melvazo.android.app.maestro.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores values in the app's default shared preferences.
 */
public class SharedPrefrences {

    public static void setDefaults(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
