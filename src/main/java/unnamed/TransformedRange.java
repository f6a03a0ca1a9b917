/*
 * Converts points packed as two floats in a long, with x in the high 32 bits and y in the low 32
 * bits, between two coordinate spaces. It also tests them against the row extents of scale. Until
 * fromTransform is assigned, and whenever either transform is unplaced, the forward and inverse
 * mappings return the point unchanged. indexOf and containsValue map forward and then look the
 * result up in scale.grid; containsValue always clamps first, indexOf only when clamp is set.
 */
package unnamed;

public final class TransformedRange {
    public final ScaleMap scale;
    public PlacedCoordinates fromTransform;
    public PlacedCoordinates toTransform;

    public TransformedRange(ScaleMap scale, PlacedCoordinates toTransform) {
        this.scale = scale;
        // Starts unset; until it is assigned, mapping is the identity and clamping uses
        // RectValue.EMPTY.
        this.fromTransform = null;
        this.toTransform = toTransform;
    }

    public final long clampToBounds(long offset) {
        PlacedCoordinates from = this.fromTransform;
        // Stays RectValue.EMPTY when fromTransform is unplaced, toTransform is null, or boundsIn
        // gives null.
        RectValue bounds = RectValue.EMPTY;
        if (from != null && from.isPlaced()) {
            RectValue result = null;
            PlacedCoordinates to = this.toTransform;
            if (to != null) {
                result = to.boundsIn(from, true);
            }
            if (result != null) {
                bounds = result;
            }
        }

        float x = Float.intBitsToFloat((int) (offset >> 32));
        // Each axis is clamped on its own; x = 150 with left 0 and right 100 becomes 100.
        x = (x < bounds.left) ? bounds.left : (x > bounds.right) ? bounds.right : x;

        float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        y = (y < bounds.top) ? bounds.top : (y > bounds.bottom) ? bounds.bottom : y;

        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public final int indexOf(long offset, boolean clamp) {
        if (clamp) {
            offset = clampToBounds(offset);
        }
        long transformed = applyForward(offset);
        return scale.grid.toIndex(transformed);
    }

    public final boolean containsValue(long offset) {
        long transformed = applyForward(clampToBounds(offset));
        ScaleMap map = scale;
        // The row comes from y, and x must then lie between that row's min and max, both ends
        // included.
        int row = map.grid.cellOf(Float.intBitsToFloat((int) (transformed & 0xFFFFFFFFL)));
        float xPosition = Float.intBitsToFloat((int) (transformed >> 32));
        float min = map.minAt(row);
        if (xPosition >= min) {
            float max = map.maxAt(row);
            return xPosition <= max;
        }
        return false;
    }

    public final long applyForward(long point) {
        if (fromTransform != null && fromTransform.isPlaced()) {
            PlacedCoordinates placedTo = toTransform != null && toTransform.isPlaced() ? toTransform : null;
            if (placedTo != null) {
                return fromTransform.mapPoint(placedTo, point);
            }
        }
        return point;
    }

    public final long applyInverse(long point) {
        if (fromTransform != null && fromTransform.isPlaced()) {
            PlacedCoordinates placedTo = toTransform != null && toTransform.isPlaced() ? toTransform : null;
            if (placedTo != null) {
                // Same guard as applyForward, with the two transforms swapped around mapPoint.
                return placedTo.mapPoint(fromTransform, point);
            }
        }
        return point;
    }
}
