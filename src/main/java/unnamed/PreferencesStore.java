/*
 * PreferenceStore under the name the billing manager, the drive manager and the drive cache use;
 * the write-terms holder reads the same object as a PreferenceStore.
 */
package unnamed;

import android.content.Context;

public final class PreferencesStore extends PreferenceStore {
    public PreferencesStore(Context context, int kind) {
        super(context, kind);
    }
}
