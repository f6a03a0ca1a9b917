/*
 * Shape spec whose kind picks the outline. Kinds 0 and 1 stretch the given size outward, and any
 * other kind yields the plain rectangle from the origin.
 */
package unnamed;

public final class PaddedShape implements ShapeSpec {
  public static final PaddedShape START = new PaddedShape(0);
  public static final PaddedShape END = new PaddedShape(1);
  public final int kind;

  public PaddedShape(int kind) {
    this.kind = kind;
  }

  // Kinds 0 and 1 grow the rectangle by 30 units vertically or horizontally.
  @Override
  public final PathWrapper createOutline(long size, LayoutDirection layoutDirection, Density owner) {
    // size carries the right edge's float bits in its high 32 bits and the bottom's in its low 32
    // bits. With 100 and 50, and toPx giving 60, kind 0 yields (0, -60, 100, 110).
    float alpha;
    switch (this.kind) {
      case 0:
        alpha = owner.toPx(30.0F);
        return rectPath(
            new RectValue(0f, -alpha, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 0xffffffffL)) + alpha));
      case 1:
        alpha = owner.toPx(30.0F);
        return rectPath(
            new RectValue(-alpha, 0f, Float.intBitsToFloat((int) (size >> 32)) + alpha, Float.intBitsToFloat((int) (size & 0xffffffffL))));
      default: return rectPath(CommonHelpers.rectFromOffsetAndSize(0L, size));
    }
  }

  /** The outline of a rectangle: its path. */
  private static PathWrapper rectPath(RectValue rect) {
    android.graphics.Path path = new android.graphics.Path();
    path.addRect(rect.left, rect.top, rect.right, rect.bottom, android.graphics.Path.Direction.CW);
    return new PathWrapper(path);
  }

  @Override
  public String toString() {
    // Only kind 2 has a custom name; START and END print the default Object string.
    switch (this.kind) {
      case 2: return "RectangleShape";
      default: return super.toString();
    }
  }
}
