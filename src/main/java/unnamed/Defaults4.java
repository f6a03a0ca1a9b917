/*
 * Singleton whose static initializer calls Updater.touch(0) before creating the instance.
 */
package unnamed;

public final class Defaults4 {
    public static final Defaults4 INSTANCE;

    static {
        Updater.touch(0);
        INSTANCE = new Defaults4();
    }
}
