/*
 * Builds the default SelectionColors once: a base color and its Bits.withAlpha(0.4F) copy.
 */
package unnamed;

public abstract class DefaultColors {
    /** TransformOrigin.Center: the pivot at half the width and half the height (0.5, 0.5 packed) (U). */
    public static final long centerOrigin = ((long) Float.floatToRawIntBits(0.5F)) << 32 | (Float.floatToRawIntBits(0.5F) & 0xffffffffL);

   public static final SelectionColors DEFAULT_SCHEME;

   static {
      long color = ComposeRuntimeUtils.shiftLeft32(4282550004L);
      DEFAULT_SCHEME = new SelectionColors(color, Bits.withAlpha(0.4F, color));
   }
}
