/*
 * Node property updates of the compiled Layout calls (Compose's Updater): set(setter, composer,
 * value) applies setter to the current node when inserting or when value changed (Updater.set),
 * applyKeyHash(composer) is qc2.y, the step between the key hash and the modifier.
 */
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    public static void applyKeyHash(Composer composer) {
        qc2.y(composer);
    }
}
