/*
 * Builds the default SelectionColors once: a base color and its Bits.withAlpha(0.4F) copy.
 */
package unnamed;

public abstract class DefaultColors {
   public static final SelectionColors DEFAULT_SCHEME;

   static {
      long color = ComposeRuntimeUtils.shiftLeft32(4282550004L);
      DEFAULT_SCHEME = new SelectionColors(color, Bits.withAlpha(0.4F, color));
   }
}
