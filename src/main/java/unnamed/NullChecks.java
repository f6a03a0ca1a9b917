/*
 * Kotlin's checkNotNull: the value, or NullPointerException when it is null.
 */
package unnamed;

public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
