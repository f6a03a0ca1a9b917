/*
 * The source a ModifierNodeHost resolves its bounds from: resolve(coordinates) gives the bounds
 * (a RectValue) of the area in those coordinates, or null when it has none now.
 */
package unnamed;

public interface StateResolver {
    Object resolve(MeasuredNode coordinates);
}
