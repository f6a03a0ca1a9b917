/*
 * Steps of Kotlin data-class hashCode and toString: each mix adds a field's hash to the running
 * hash and multiplies by the multiplier; the builders put the text of the fields in order.
 */
package unnamed;

public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    /** (hash + value's hash) * multiplier. */
    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** (hash + value's hash) * multiplier. */
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** A builder holding a + b + c + d + e. */
    public static StringBuilder startWithFloats(String a, float b, String c, float d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Appends value and suffix and returns the text. */
    public static String appendLongAndSuffix(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
