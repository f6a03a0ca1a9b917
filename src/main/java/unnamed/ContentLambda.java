/*
 * Holds every argument of one renderDropdown call so the call can be repeated later with a new
 * composer. invoke casts its first argument to Composer, ignores the second, and forwards all
 * stored fields unchanged together with flags derived from changed.
 */
package unnamed;

public final class ContentLambda implements Action2 {
   public final GoogleSignatureChecker content;
   public final String icon;
   public final Action2 label;
   public final boolean singleLine;
   public final boolean leadingIcon;
   public final FontResolver transformation;
   public final InteractionSource trailingIcon;
   public final boolean elevation;
   public final Action2 shape;
   public final Action2 supportingText;
   public final TypographyStyle colors;
   public final DrawPadding interaction;
   public final ComposableContent enabled;
   /**
    * These are the flag bits saved from the original call; invoke reuses them instead of the flags
    * it is handed.
    */
   public final int changed;

   public ContentLambda(GoogleSignatureChecker content, String icon, Action2 label, boolean singleLine, boolean leadingIcon,
         FontResolver transformation, InteractionSource trailingIcon, boolean elevation, Action2 shape, Action2 supportingText,
         TypographyStyle colors, DrawPadding interaction, ComposableContent enabled, int changed) {
      this.content = content;
      this.icon = icon;
      this.label = label;
      this.singleLine = singleLine;
      this.leadingIcon = leadingIcon;
      this.transformation = transformation;
      this.trailingIcon = trailingIcon;
      this.elevation = elevation;
      this.shape = shape;
      this.supportingText = supportingText;
      this.colors = colors;
      this.interaction = interaction;
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      Composer scope = (Composer) composer;
      // The lowest bit is forced on before updateChangedFlags; for example, a saved changed of 6
      // is passed in as 7.
      int flags = ByteCodecUtils.updateChangedFlags(this.changed | 1);
      this.content.renderDropdown(this.icon, this.label, this.singleLine, this.leadingIcon, this.transformation, this.trailingIcon, this.elevation, this.shape, this.supportingText, this.colors, this.interaction, this.enabled, scope, flags);
      return Unit.INSTANCE;
   }
}
