/*
 * Box's measure policy under the name UiUtils.kt uses (zm.d / MeasureState.boxPolicy).
 */
package unnamed;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasureState.Box measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return zm.d(alignment, propagateMinConstraints);
    }

    /** The same policy under the name the screen lambdas call. */
    public static MeasureState.Box boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }
}
