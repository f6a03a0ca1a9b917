/*
 * A placement block that centres a placeable in a width x height box (rounded offsets).
 */
package unnamed;

public final class CenterPlaceAction implements Transform {
    public final int width;
    public final int height;
    public final DrawScope placeable;

    public CenterPlaceAction(int width, int height, DrawScope placeable) {
        this.width = width;
        this.height = height;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object placer) {
        ((DrawScope.Placer) placer).place(this.placeable, Math.round((this.width - this.placeable.width) / 2.0f),
                Math.round((this.height - this.placeable.height) / 2.0f));
        return Unit.INSTANCE;
    }
}
