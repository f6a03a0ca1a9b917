/*
 * Holds the arguments of one of four composable calls so they can be replayed later through
 * invoke. Each constructor stores its own kind, 0 to 3, and spreads its arguments over the shared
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
    * Kind 2 stores text, flag, label options, modifier, cancellable and callback for
    * LabelRenderer.render.
    */
   public ParamsBinder(final String text, final boolean flag, final LabelOptions options, final ChainableModifier modifier, final Cancellable cancellable, final ActionCallback callback, final int flags) {
      this.kind = 2;
      this.firstArg = text;
      this.flag = flag;
      this.secondArg = options;
      this.thirdArg = modifier;
      this.fourthArg = cancellable;
      this.fifthArg = callback;
      this.flags = flags;
   }

   /**
    * Kind 0 stores the arguments for UiUtils.DrawTooltipDescription in the same order they are
    * passed back.
    */
   public ParamsBinder(final TooltipState tooltipState, final SyncStateHolder stateHolder, final ProducerContext context, final boolean flag, final ValueState valueState, final KeyedProvider provider, final int flags) {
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
   public ParamsBinder(final TooltipState tooltipState, final KeyedProvider title, final SyncStateHolder stateHolder, final ChainableModifier modifier, final boolean flag, final KeyedProvider text, final int flags) {
      this.kind = 3;
      this.firstArg = tooltipState;
      this.fifthArg = title;
      this.secondArg = stateHolder;
      this.thirdArg = modifier;
      this.flag = flag;
      this.fourthArg = text;
      this.flags = flags;
   }

   /**
    * Kind 1 stores the flag, the DpState, the modifier, the options and two float sources for
    * DriveFormatHelper.ToggleContent.
    */
   public ParamsBinder(final boolean flag, final DpState dpState, final ChainableModifier modifier, final ToggleOptions options, final FloatSource firstValue, final FloatSource secondValue, final int flags) {
      this.kind = 1;
      this.flag = flag;
      this.firstArg = dpState;
      this.secondArg = modifier;
      this.thirdArg = options;
      this.fourthArg = firstValue;
      this.fifthArg = secondValue;
      this.flags = flags;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      switch (kind) {
         case 0: {
            TooltipState tooltipState = (TooltipState) this.firstArg;
            SyncStateHolder stateHolder = (SyncStateHolder) this.secondArg;
            ProducerContext context = (ProducerContext) this.thirdArg;
            ValueState valueState = (ValueState) this.fourthArg;
            KeyedProvider provider = (KeyedProvider) this.fifthArg;
            UiComposer composer = (UiComposer) composerArg;
            // Every branch ORs 1 into the stored flags before calling
            // NumberUtils.updateChangedFlags, so bit 0 is always set in the value it receives.
            int changed = NumberUtils.updateChangedFlags(this.flags | 1);
            UiUtils.DrawTooltipDescription(tooltipState, stateHolder, context, this.flag, valueState, provider, composer, changed);
            return UnitValue.INSTANCE;
         }
         case 1: {
            DpState dpState = (DpState) this.firstArg;
            ChainableModifier modifier = (ChainableModifier) this.secondArg;
            ToggleOptions options = (ToggleOptions) this.thirdArg;
            FloatSource firstValue = (FloatSource) this.fourthArg;
            FloatSource secondValue = (FloatSource) this.fifthArg;
            UiComposer composer = (UiComposer) composerArg;
            int changed = NumberUtils.updateChangedFlags(this.flags | 1);
            DriveFormatHelper.ToggleContent(this.flag, dpState, modifier, options, firstValue, secondValue, composer, changed);
            return UnitValue.INSTANCE;
         }
         case 2: {
            String text = (String) this.firstArg;
            LabelOptions labelOptions = (LabelOptions) this.secondArg;
            ChainableModifier modifier = (ChainableModifier) this.thirdArg;
            Cancellable cancellable = (Cancellable) this.fourthArg;
            ActionCallback callback = (ActionCallback) this.fifthArg;
            UiComposer composer = (UiComposer) composerArg;
            int changed = NumberUtils.updateChangedFlags(this.flags | 1);
            LabelRenderer.render(text, this.flag, labelOptions, modifier, cancellable, callback, composer, changed);
            return UnitValue.INSTANCE;
         }
         default: {
            TooltipState tooltipState = (TooltipState) this.firstArg;
            KeyedProvider title = (KeyedProvider) this.fifthArg;
            SyncStateHolder stateHolder = (SyncStateHolder) this.secondArg;
            ChainableModifier modifier = (ChainableModifier) this.thirdArg;
            KeyedProvider text = (KeyedProvider) this.fourthArg;
            UiComposer composer = (UiComposer) composerArg;
            int changed = NumberUtils.updateChangedFlags(this.flags | 1);
            TooltipPopups.RichTooltip(tooltipState, title, stateHolder, modifier, this.flag, text, composer, changed);
            return UnitValue.INSTANCE;
         }
      }
   }
}
