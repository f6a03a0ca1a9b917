/*
 * The row measure policies (Compose's RowKt): rememberRowMeasurePolicy under the names the screens
 * call it by (rowPolicy, row, measurePolicy), giving the shared DEFAULT policy for the default
 * arrangement (Start) and alignment (Top) and otherwise the policy remembered in the composer's
 * next slot for this arrangement and alignment. The policies themselves are MeasureState's.
 */
package unnamed;

public final class RememberState {
    /** Children packed from the start edge, aligned to the top. */
    public static final Measure DEFAULT = MeasureState.rowPolicy(new ArrangementStrategy(2), new VerticalBias(-1.0f), null, 0);

    private RememberState() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T rowPolicy(Object horizontalArrangement, Object verticalAlignment, Object composer, int changed) {
        Measure policy = MeasureState.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
        if (policy.equals(DEFAULT)) {
            return (T) DEFAULT;
        }
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        if (remembered == Composer.Empty || !policy.equals(remembered)) {
            c.updateRememberedValue(policy);
            return (T) policy;
        }
        return (T) remembered;
    }

    public static <T> T row(Object horizontalArrangement, Object verticalAlignment, Object composer, int changed) {
        return rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    public static <T> T measurePolicy(Object horizontalArrangement, Object verticalAlignment, Object composer, int changed) {
        return rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
