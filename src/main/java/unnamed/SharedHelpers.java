/*
 * Shared static helpers: string building (builderOf, concat, prefixLong) and the composite key hash
 * update of the compiled Layout calls (setKeyHash / applyKeyHash: Updater.set of the hash with the
 * SetCompositeKeyHash setter).
 */
package unnamed;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static StringBuilder builderOf(String a0, int a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    /** Kotlin's collectionSizeOrDefault: a collection's size, else defaultSize. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }

    /**
     * The matched font's typeface with bold or italic synthesized where the font lacks what was
     * asked for (Compose synthesizeTypeface): weight when synthesis bit 1 is set, the request is
     * at least 600 and the font is lighter than 600; italic when bit 2 is set and style 1 was
     * asked for. Objects that are not a Typeface pass through untouched.
     */
    public static Object synthesize(int synthesis, Object typeface, FontEntry font, TypeWeight weight, int style) {
        if (!(typeface instanceof android.graphics.Typeface)) {
            return typeface;
        }
        boolean synthesizeWeight = (synthesis & 1) != 0 && !Objects2.areEqual(font.weight, weight)
                && weight.value >= 600 && font.weight.value < 600;
        boolean synthesizeStyle = (synthesis & 2) != 0 && style != 0;
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface;
        }
        int synthesizedWeight = synthesizeWeight ? weight.value : font.weight.value;
        boolean italic = synthesizeStyle && style == 1;
        return android.graphics.Typeface.create((android.graphics.Typeface) typeface, synthesizedWeight, italic);
    }

    public static String concat(String a0, String a1, String a2) {
        return a0 + a1 + a2;
    }

    /** prefix followed by the number. */
    public static String prefixLong(long value, String prefix) {
        return prefix + value;
    }

    public static void setKeyHash(int hash, Composer composer, Object setter, Composer unused) {
        Formatter2.setKeyHash(hash, composer, setter, unused);
    }

    public static void applyKeyHash(int hash, Composer composer, Object setter, Composer unused) {
        setKeyHash(hash, composer, setter, unused);
    }

    /** An index counter wrapped past Integer.MAX_VALUE (= CollectionUtils.throwIndexOverflow). */
    public static void throwIndexOverflow() {
        CollectionUtils.throwIndexOverflow();
    }
}
