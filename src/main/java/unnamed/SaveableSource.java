/*
 * Where a saveable holder's restored values come from (the parent registry's restored map).
 */
package unnamed;

import java.util.Map;

public interface SaveableSource {
    Map restoredValues();
}
