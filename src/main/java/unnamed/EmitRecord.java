/*
 * What a BucketEntry hands its callback (Compose's RelativeLayoutBounds): the node's bounds as
 * packed int offsets (top-left, bottom-right), the window and screen offsets, the time the table
 * stamped, the view-to-window matrix and the node the bounds are for.
 */
package unnamed;

public final class EmitRecord {
    public final long topLeft;
    public final long bottomRight;
    public final long windowOffset;
    public final long screenOffset;
    public final long time;
    public final float[] matrix;
    public final Object node;

    public EmitRecord(long topLeft, long bottomRight, long windowOffset, long screenOffset, long time, float[] matrix, Object node) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.windowOffset = windowOffset;
        this.screenOffset = screenOffset;
        this.time = time;
        this.matrix = matrix;
        this.node = node;
    }

    public final int getWidth() {
        return (int) (this.bottomRight >> 32) - (int) (this.topLeft >> 32);
    }

    public final int getHeight() {
        return (int) this.bottomRight - (int) this.topLeft;
    }
}
