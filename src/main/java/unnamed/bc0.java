/*
 * Kotlin's EmptyMap under its letter name: f is the shared empty map.
 */
package unnamed;

import java.util.Map;

public interface bc0 {
    Map f = EmptyMaps.INSTANCE;
}
