/*
 * The scope an intrinsic measurement runs in (Compose's IntrinsicMeasureScope): the measure scope
 * (density and layout direction) without placement. DrawScope's measure scope is one.
 */
package unnamed;

public interface IntrinsicScope extends TextMeasurer {
    /** Whether this measurement is a lookahead pass; the layout tree measures without one. */
    default boolean isLookingAhead() {
        return false;
    }
}
