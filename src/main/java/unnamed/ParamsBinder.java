/*
 * Holds the arguments of one of two composable calls so they can be replayed later through
 * invoke. Each constructor stores its own kind, 0 or 3, and spreads its arguments over the shared
 * untyped fields. invoke switches on kind, casts the fields back to the same types and calls the
 * matching render function with the given composer. The second argument of invoke is never read,
 * and every branch returns UnitValue.
 */
package unnamed;

public final class ParamsBinder implements Action2 {
   /**
    * Decides both which types the Object fields hold and which function invoke calls; a branch
    * that does not match its constructor fails at the casts.
    */
   public final int kind;
   public final Object firstArg;
   public final Object fourthArg;
   public final boolean flag;
   /**
    * The caller's changed bit mask, replayed with its lowest bit set.
    */
   public final int flags;
   public final Object fifthArg;
   public final Object secondArg;
   public final Object thirdArg;

   /**
    * Kind 0 stores the arguments for UiUtils.DrawTooltipDescription in the same order they are
    * passed back.
    */
   public ParamsBinder(final TooltipAnchor tooltipState, final SyncStateHolder stateHolder, final UiScope context, final boolean flag, final MutableValue valueState, final ComposableContent provider, final int flags) {
      this.kind = 0;
      this.firstArg = tooltipState;
      this.secondArg = stateHolder;
      this.thirdArg = context;
      this.flag = flag;
      this.fourthArg = valueState;
      this.fifthArg = provider;
      this.flags = flags;
   }

   /**
    * Kind 3 stores title in fifthArg and text in fourthArg. invoke reads them back in
    * RichTooltip's parameter order: title before the state holder, and text after the flag.
    */
   public ParamsBinder(final TooltipData tooltipState, final KeyedProviderA title, final SyncStateHolder stateHolder, final ChainableModifier modifier, final boolean flag, final KeyedProviderA text, final int flags) {
      this.kind = 3;
      this.firstArg = tooltipState;
      this.fifthArg = title;
      this.secondArg = stateHolder;
      this.thirdArg = modifier;
      this.flag = flag;
      this.fourthArg = text;
      this.flags = flags;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      switch (kind) {
         case 0: {
            TooltipAnchor tooltipState = (TooltipAnchor) this.firstArg;
            SyncStateHolder stateHolder = (SyncStateHolder) this.secondArg;
            UiScope context = (UiScope) this.thirdArg;
            MutableValue valueState = (MutableValue) this.fourthArg;
            ComposableContent provider = (ComposableContent) this.fifthArg;
            UiComposer composer = (UiComposer) composerArg;
            // Every branch ORs 1 into the stored flags before calling
            // NumberUtils.updateChangedFlags, so bit 0 is always set in the value it receives.
            int changed = NumberUtils.updateChangedFlags(this.flags | 1);
            UiUtils.DrawTooltipDescription(tooltipState, stateHolder, context, this.flag, valueState, provider, composer, changed);
            return UnitValue.INSTANCE;
         }
         default: {
            TooltipData tooltipState = (TooltipData) this.firstArg;
            KeyedProviderA title = (KeyedProviderA) this.fifthArg;
            SyncStateHolder stateHolder = (SyncStateHolder) this.secondArg;
            ChainableModifier modifier = (ChainableModifier) this.thirdArg;
            KeyedProviderA text = (KeyedProviderA) this.fourthArg;
            UiComposer composer = (UiComposer) composerArg;
            int changed = NumberUtils.updateChangedFlags(this.flags | 1);
            TooltipPopups.RichTooltip(tooltipState, title, stateHolder, modifier, this.flag, text, composer, changed);
            return UnitValue.INSTANCE;
         }
      }
   }
}
