/*
 * Captures every argument of one LeBytes.render call (g, which re-ran it, is not in this build).
 */
package unnamed;

public final class ComposeFunctionWrapper implements or0 {
   public final or0 content;
   public final pr0 measurePolicy;
   public final or0 colors;
   public final or0 typography;
   public final or0 shapes;
   public final or0 icons;
   public final or0 strings;
   public final boolean enabled;
   public final LayoutPosition scrollState;
   public final FloatStateWrapper interactionSource;
   public final kr0 onValueChange;
   public final KeyedProviderA density;
   public final or0 overlay;
   public final DrawPadding textStyle;
   /**
    * The stored flag values never change.
    */
   public final int changedFlags;
   public final int changedDefaultFlags;

   public ComposeFunctionWrapper(or0 content, pr0 measurePolicy, or0 colors, or0 typography, or0 shapes, or0 icons, or0 strings, boolean enabled, LayoutPosition scrollState, FloatStateWrapper interactionSource, kr0 onValueChange, KeyedProviderA density, or0 overlay, DrawPadding textStyle, int changedFlags, int changedDefaultFlags) {
      this.content = content;
      this.measurePolicy = measurePolicy;
      this.colors = colors;
      this.typography = typography;
      this.shapes = shapes;
      this.icons = icons;
      this.strings = strings;
      this.enabled = enabled;
      this.scrollState = scrollState;
      this.interactionSource = interactionSource;
      this.onValueChange = onValueChange;
      this.density = density;
      this.overlay = overlay;
      this.textStyle = textStyle;
      this.changedFlags = changedFlags;
      this.changedDefaultFlags = changedDefaultFlags;
   }
}
