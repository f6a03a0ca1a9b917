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

    /** Updater.set under the node callbacks' name: applies setter(node, value) when inserting or changed. */
    public static void set(Object setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Ends a node's initial setters: checks that the node reached is not deactivated (qc2.y). */
    public static void applyHash(Composer composer) {
        qc2.y(composer);
    }

    /** derivedStateOf(calculation): a state computed from the states calculation reads. */
    public static State derivedState(Object calculation) {
        return Updater.derivedStateOf(calculation);
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static MutableState mutableState(Object value) {
        return qc2.u(value);
    }

    /** rememberUpdatedState(value): a remembered state set to value on every pass (qc2.z). */
    public static StateCell rememberUpdated(Object value, Composer composer) {
        return qc2.z(value, composer);
    }
}
