/*
 * Kotlin's collection formatting helpers (joinToString) under the name CollectionAdapter uses:
 * the bodies are ListUtils's.
 */
package unnamed;

public class CollectionFormatting extends ListUtils {
    protected CollectionFormatting() {
    }
}
