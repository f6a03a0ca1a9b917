/*
 * Static Compose-runtime helpers UiUtils.kt reaches under this name: mutableStateOf and the
 * node-property update of the compiled Layout sequence (Updater.set).
 */
package unnamed;

public final class StateUtils {
    private StateUtils() {
    }

    /** A new snapshot state holding value. */
    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }

    /** Sets a node property: applies setter(node, value) when inserting or when value changed. */
    public static void setProperty(Object setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }
}
