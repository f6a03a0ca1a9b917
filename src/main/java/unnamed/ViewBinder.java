/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a
 * composer. Each constructor sets kind: 1 for the error banner and 2 for
 * the about header. The untyped fields source, state and callback hold different types per kind,
 * and invoke casts them back by kind. The second invoke argument is never read, and every branch
 * returns UnitValue.
 */
package unnamed;

public final class ViewBinder implements Action2 {
   public final int kind;
   public final Object source;
   public final ActionCallback modifier;
   public final Object state;
   public final Object callback;
   public final boolean enabled;
   public final int flags;

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      switch (kind) {
         case 1: {
            String text = (String) this.source;
            ky0 bannerState = (ky0) this.state;
            ChainableModifier chainableModifier = (ChainableModifier) this.callback;
            UiComposer composer = (UiComposer) composerArg;
            int changed = NumberUtils.updateChangedFlags(1);
            ComponentsKt.ErrorBanner(text, this.modifier, bannerState, chainableModifier, this.enabled, composer, changed, this.flags);
            return UnitValue.INSTANCE;
         }
         default: {
            OwnershipState ownershipState = (OwnershipState) this.source;
            ActionCallback firstAction = (ActionCallback) this.state;
            ActionCallback secondAction = (ActionCallback) this.callback;
            UiComposer composer = (UiComposer) composerArg;
            int changed = NumberUtils.updateChangedFlags(this.flags | 1);
            ForgeSupport.AboutHeader(ownershipState, this.enabled, this.modifier, firstAction, secondAction, composer, changed);
            return UnitValue.INSTANCE;
         }
      }
   }

   /**
    * Kind 2 stores the ownership state, enabled and three callbacks, which reach AboutHeader in
    * stored order with modifier before state and callback.
    */
   public ViewBinder(final OwnershipState source, final boolean enabled, final ActionCallback modifier, final ActionCallback state, final ActionCallback callback, final int flags) {
      this.kind = 2;
      this.source = source;
      this.enabled = enabled;
      this.modifier = modifier;
      this.state = state;
      this.callback = callback;
      this.flags = flags;
   }

   /**
    * Kind 1 stores the text, the action, the banner state and the modifier for ErrorBanner; invoke
    * passes flags on as it is.
    */
   public ViewBinder(final String source, final ActionCallback modifier, final ky0 state, final ChainableModifier callback, final boolean enabled, final int changed, final int flags) {
      this.kind = 1;
      this.source = source;
      this.modifier = modifier;
      this.state = state;
      this.callback = callback;
      this.enabled = enabled;
      this.flags = flags;
   }
}
