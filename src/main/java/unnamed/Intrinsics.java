/*
 * Kotlin's Intrinsics under its own name: areEqual is null-safe equality (two nulls are equal,
 * otherwise first.equals(second)).
 */
package unnamed;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }
}
