/*
 * AndroidX's Recreator.SavedStateProvider: the names of the classes to create again after the
 * owner is recreated. It registers itself with the registry under the restarter key and saves the
 * names as "classes_to_restore".
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class RecreatorState implements SavedStateSource {
    public static final String KEY = "androidx.savedstate.Restarter";
    public static final String CLASSES_KEY = "classes_to_restore";

    public final LinkedHashSet classNames = new LinkedHashSet();

    public RecreatorState(VariantHolder registry) {
        registry.registerStateProvider(KEY, this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(CLASSES_KEY, new ArrayList<String>(this.classNames));
        return bundle;
    }
}
