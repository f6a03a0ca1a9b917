/*
 * The app's start-up entry point marker; Initializer reads INSTANCE so it exists before start-up code runs.
 */
package unnamed;

public final class EntryPoint {
    public static final EntryPoint INSTANCE = new EntryPoint();

    private EntryPoint() {
    }
}
