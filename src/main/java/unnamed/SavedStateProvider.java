/*
 * Provides the state to save under its key (androidx SavedStateRegistry.SavedStateProvider).
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
