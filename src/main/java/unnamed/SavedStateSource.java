/*
 * A saved-state provider under the name the saved-state registry facade (VariantHolder) stores and
 * asks: provideState is saveState.
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateSource extends SavedStateProvider {
    default Bundle provideState() {
        return saveState();
    }
}
