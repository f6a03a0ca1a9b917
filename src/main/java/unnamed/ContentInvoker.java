/*
 * Captured call that renders content through ByteReader.render, passing the nine values stored at
 * construction together with the composer it receives.
 */
package unnamed;

public final class ContentInvoker implements Action2 {
   public final ActionCallback root;
   public final ChainableModifier modifier;
   public final boolean enabled;
   public final Shape density;
   public final CornerRadii host;
   public final DrawPadding theme;
   public final KeyedProviderA style;
   public final int width;
   public final int height;

   public ContentInvoker(
      ActionCallback root,
      ChainableModifier modifier,
      boolean enabled,
      Shape density,
      CornerRadii host,
      DrawPadding theme,
      KeyedProviderA style,
      int width,
      int height
   ) {
      this.root = root;
      this.modifier = modifier;
      this.enabled = enabled;
      this.density = density;
      this.host = host;
      this.theme = theme;
      this.style = style;
      this.width = width;
      this.height = height;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Integer)second).getClass();
      var callback = this.root;
      var chainedModifier = this.modifier;
      boolean isEnabled = this.enabled;
      var shape = this.density;
      var radii = this.host;
      var padding = this.theme;
      var provider = this.style;
      // The low bit is forced on in the stored width before updateFlags derives the flags that are
      // passed on, while height is passed unchanged.
      int flags = this.width | 1;
      int updatedFlags = ByteCodecUtils.updateFlags(flags);
      int defaults = this.height;
      ByteReader.render(callback, chainedModifier, isEnabled, shape, radii, padding, provider, composer, updatedFlags, defaults);
      return Unit.INSTANCE;
   }
}
