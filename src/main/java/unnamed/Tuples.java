/*
 * Kotlin's tuple builders under the name the check screen uses: tripleOf is Triple(a, b, c),
 * whose class here is BlockEntry (first, second, third).
 */
package unnamed;

public final class Tuples {
    private Tuples() {
    }

    public static BlockEntry tripleOf(Object first, Object second, Object third) {
        return new BlockEntry(first, second, third);
    }
}
