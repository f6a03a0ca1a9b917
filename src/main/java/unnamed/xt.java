/*
 * Compose's columnMeasurePolicy under its letter name: children stacked vertically by the
 * arrangement, aligned across by the horizontal alignment (MeasureState's column policy).
 */
package unnamed;

public final class xt {
    private xt() {
    }

    public static MeasureState.Linear a(Object verticalArrangement, Object horizontalAlignment, js0 composer, int changed) {
        return MeasureState.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
