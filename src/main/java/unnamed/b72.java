/*
 * Compose's rowMeasurePolicy under its letter name: children side by side by the arrangement,
 * aligned across by the vertical alignment (MeasureState's row policy).
 */
package unnamed;

public final class b72 {
    private b72() {
    }

    public static MeasureState.Linear a(Object horizontalArrangement, Object verticalAlignment, js0 composer, int changed) {
        return MeasureState.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
