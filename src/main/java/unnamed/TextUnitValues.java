/*
 * Helpers over packed style values as TextStyleCopier uses them: kinds lists the TextUnit units,
 * unspecified is the "no value" marker of long fields (Compose's TextUnit.Unspecified: type 0,
 * NaN), and same compares two packed values (bitwise; two unspecified values are the same).
 */
package unnamed;

public final class TextUnitValues {
    public static final TextUnitKind[] kinds = TextUnitKind.values();
    public static final long unspecified = (long) Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL;

    private TextUnitValues() {
    }

    public static boolean same(long a, long b) {
        return a == b;
    }
}
