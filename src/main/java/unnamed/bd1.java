/*
 * Compose's string resources under the letter name bd1: z is stringResource(id), A
 * stringResource(id, formatArgs), t pluralStringResource(id, count, formatArgs) (AppUtilsKt's,
 * through the Resources in o5.c), p Kotlin's mapCapacity (a HashMap capacity for n entries).
 */
package unnamed;

public final class bd1 {
    private bd1() {
    }

    public static String z(int id, js0 composer) {
        return AppUtilsKt.stringResource(id, composer);
    }

    public static String A(int id, Object[] formatArgs, js0 composer) {
        return AppUtilsKt.stringResourceWithArgs(id, formatArgs, composer);
    }

    public static String t(int id, int quantity, Object[] formatArgs, js0 composer) {
        return AppUtilsKt.pluralStringResource(id, quantity, formatArgs, composer);
    }

    /** mapCapacity(expectedSize). */
    public static int p(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
