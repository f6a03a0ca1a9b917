/*
 * What a measure result places its children through (Compose's LookaheadCapablePlaceable as the
 * MeasureScope.layout result reads it): position is the placement scope the placement block gets.
 */
package unnamed;

public abstract class PositionHolder {
    public Position position;
}
