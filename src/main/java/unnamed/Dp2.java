/*
 * A density-independent length (dp) boxed as a value, with the static helpers files use on raw dp
 * floats: comparison, equality (NaN, the unspecified dp, equals itself) and the "12.0.dp" form.
 */
package unnamed;

public class Dp2 implements Comparable<Dp2> {
    public final float value;

    public Dp2(float value) {
        this.value = value;
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean equals(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean equalsValue(float a, float b) {
        return areEqual(a, b);
    }

    public static boolean same(float a, float b) {
        return areEqual(a, b);
    }

    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    public static String toDpString(float value) {
        return format(value);
    }

    public static String toDisplayString(float value) {
        return format(value);
    }

    @Override
    public int compareTo(Dp2 other) {
        return Float.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Dp2 && areEqual(this.value, ((Dp2) obj).value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return format(this.value);
    }
}
