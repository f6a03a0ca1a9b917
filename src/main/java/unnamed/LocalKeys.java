/*
 * Composition locals under the name the screen lambdas read: LocalContext is o5.b (the host
 * provides the Android Context under it).
 */
package unnamed;

public final class LocalKeys {
    public static final ExecutorWrapper LocalContext = o5.b;

    private LocalKeys() {
    }
}
