/*
 * Updater.set under the name DriveSettingsToggles uses: sets a node property when inserting or
 * when the value changed.
 */
package unnamed;

public final class Updaters {
    private Updaters() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }
}
