package app.registration2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; every instance reads the same "shared_pref_2" file.
        preferences = context.getSharedPreferences("shared_pref_2", 0);
    }

    /**
     * The stored string under key, or null when none is stored.
     */
    public String getPreferencesString(String key) {
        return preferences.getString(key, null);
    }
}
