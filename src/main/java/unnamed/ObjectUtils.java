/*
 * Kotlin's Intrinsics.areEqual under the name the drive list and lazy list callbacks use:
 * null-safe equality.
 */
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
