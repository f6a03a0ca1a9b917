/*
 * Static runtime helpers: Kotlin error() and a hash step.
 */
package unnamed;

public class RuntimeHelpers {

    public static RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashWithLong(int a0, int a1, long a2) {
        return (a0 + Long.hashCode(a2)) * a1;
    }

    /**
     * Parses a document id ("volume:path") as ForgeSupport.parseScopedToken does; null when it is
     * malformed.
     */
    public static DocumentRef parseToken(String token) {
        return ForgeSupport.parseScopedToken(token);
    }

    /** Updater.set under the layout callbacks' name. */
    public static void set(Object setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Ends a node's initial setters: checks that the node reached is not deactivated (qc2.y). */
    public static void finishInit(Composer composer) {
        qc2.y(composer);
    }

    /** derivedStateOf(calculation). */
    public static State derivedState(Object calculation) {
        return Updater.derivedStateOf(calculation);
    }

    /**
     * The index of the lazy-list item with key (Compose's findIndexByKey): index when it still
     * holds key (or key is null or index is out of range), else the key's new index if the key is
     * still in the list, else index.
     */
    public static int findIndexByKey(int index, ListItemProvider provider, Object key) {
        if (key == null || provider.itemCount() == 0) {
            return index;
        }
        if (index < provider.itemCount() && key.equals(provider.keyAt(index))) {
            return index;
        }
        int found = provider.keyIndexMap.indexOf(key);
        return found != -1 ? found : index;
    }
}
