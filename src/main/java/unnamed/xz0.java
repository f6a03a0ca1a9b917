/*
 * Throw helpers under their letter name (Compose's InlineClassHelper): b(message) throws
 * IllegalStateException.
 */
package unnamed;

public final class xz0 {
    private xz0() {
    }

    public static RuntimeException b(String message) {
        throw new IllegalStateException(message);
    }
}
