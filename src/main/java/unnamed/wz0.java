/*
 * Throw helpers under their letter name (Compose's InlineClassHelper): a(message) throws
 * IllegalArgumentException.
 */
package unnamed;

public final class wz0 {
    private wz0() {
    }

    public static RuntimeException a(String message) {
        throw new IllegalArgumentException(message);
    }
}
