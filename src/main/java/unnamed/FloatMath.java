/*
 * Float helpers: limit keeps value at or above min (coerceAtLeast).
 */
package unnamed;

public final class FloatMath {
    private FloatMath() {
    }

    public static float limit(float min, float value) {
        return value < min ? min : value;
    }
}
