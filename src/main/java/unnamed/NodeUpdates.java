/*
 * Node property updates of the compiled Layout calls (Compose's Updater): set applies setter to the
 * current node when inserting or when value changed, afterKeyHash is the step between the key hash
 * and the modifier (NodeUpdater under another name).
 */
package unnamed;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void afterKeyHash(Composer composer) {
        NodeUpdater.applyKeyHash(composer);
    }
}
