/*
 * LayoutCoordinates as TransformedRange uses them: isPlaced, boundsIn(source, clip) the
 * bounds of source in these coordinates (localBoundingBoxOf), mapPoint(source, point) a point of
 * source in these coordinates (localPositionOf). LayoutNode, which is its own coordinates,
 * implements it.
 */
package unnamed;

public interface PlacedCoordinates {
    boolean isPlaced();

    RectValue boundsIn(PlacedCoordinates source, boolean clipBounds);

    long mapPoint(PlacedCoordinates source, long point);
}
