/*
 * Kotlin's Intrinsics.areEqual under the name GestureDetector2 and Painter call it by: null-safe
 * equality (equals of the first when it is not null).
 */
package unnamed;

public final class KotlinExtensions {
    private KotlinExtensions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
