/*
 * One SharedPreferences file of the app. Kind 0 is the billing file (the confirmed purchase flag),
 * any other kind the drive file (accepted write terms with their labels, empty reader slots).
 * prefs and a are the same SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public final SharedPreferences prefs;
    public final SharedPreferences a;

    public PreferenceStore(Context context, int kind) {
        String name = kind == 0 ? "ntfsforge_billing" : "ntfsforge_drives";
        this.prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        this.a = this.prefs;
    }

    public final void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }
}
