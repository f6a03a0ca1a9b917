/*
 * A measure scope that can tell a lookahead pass from the main one (Compose's
 * LookaheadScope-aware MeasureScope); see IntrinsicScope.isLookingAhead.
 */
package unnamed;

public interface LookaheadMeasureScope extends IntrinsicScope {
}
