/*
 * Holds two composable tooltip bodies. PlainTooltip fills its styling arguments from theme values
 * and draws its content inside a Surface. RichTooltip drives a transition from a SyncStateHolder's
 * state, remembers state per call position, and hands the content lambdas it builds to
 * UiUtils.DrawTooltipBox. Both follow the same composer protocol: open a restart group, fold
 * "changed" checks into the flags int, either run the body or skip it, then register a block that
 * re-runs the call.
 */
package unnamed;

public abstract class TooltipPopups {
    public static final DrawPadding TooltipPadding = new DrawPadding(8.0f, 4.0f, 8.0f, 4.0f);

    public static final void PlainTooltip(TooltipState tooltipState, ChainableModifier chainableModifier, float f, Shape shape, long j, long j2, KeyedProviderA keyedProviderA, Composer composer, int i) {
        int i2;
        int i5;
        long j3;
        long j4;
        Shape shape2;
        ChainableModifier chainableModifier2;
        float f2;
        Composer $composer = composer;
        $composer.startRestartGroup(-343758958);
        // Bits in mask 6 hold tooltipState's change state. When the caller left them clear, the
        // composer is asked and 4 (changed) or 2 (unchanged) is recorded; bit 8 selects an
        // identity comparison through changedInstance.
        if ((i & 6) == 0) {
            i2 = i | ((((i & 8) == 0 ? $composer.changed(tooltipState) : $composer.changedInstance(tooltipState)) ? 4 : 2));
        } else {
            i2 = i;
        }
        int i3 = i2 | 3504;
        if ((i & 24576) == 0) {
            i3 = i2 | 11696;
        }
        if ((i & 196608) == 0) {
            i3 |= 65536;
        }
        int i4 = 113246208 | ((i & 1572864) == 0 ? i3 | 524288 : i3);
        if ((i & 805306368) == 0) {
            i4 |= $composer.changedInstance(keyedProviderA) ? 536870912 : 268435456;
        }
        // The second argument is false only when the masked flags equal the single pattern in
        // which every tracked argument reads unchanged and bit 0 is clear; any other pattern asks
        // for the body to run.
        if ($composer.shouldExecute(i4 & 1, (306783379 & i4) != 306783378)) {
            $composer.startDefaults();
            // Bit 0 of i clear, or defaults the composer reports as invalid, means the theme
            // defaults are resolved here: height from ViewDefaults, shape from cornerExtraSmall,
            // content color from inverseOnSurface, container color from inverseSurface, and an
            // empty modifier. Otherwise the caller's values are kept and the defaults group is
            // skipped.
            if ((i & 1) == 0 || $composer.defaultsInvalid()) {
                f2 = ViewDefaults.defaultHeight;
                shape2 = StyleResolver.resolveStyle(ComposeScreens.cornerExtraSmall, $composer);
                j3 = ThemeReader.readColor(ComposeScreens.inverseOnSurfaceColor, $composer);
                j4 = ThemeReader.readColor(ComposeScreens.inverseSurfaceColor, $composer);
                i5 = i4 & ~4186112;
                chainableModifier2 = EmptyModifier.INSTANCE;
            } else {
                $composer.skipToGroupEnd();
                i5 = i4 & ~4186112;
                f2 = f;
                j4 = j2;
                j3 = j;
                shape2 = shape;
                chainableModifier2 = chainableModifier;
            }
            $composer.endDefaults();
            $composer.startReplaceGroup(-1719831991);
            $composer.end(false);
            // Bundles the resolved height, the content color and the caller's content into a
            // remembered composable lambda keyed by -1573998995, which Surface then receives as
            // its content.
            KeyedProviderA rememberBrushWrap = DriveFormatHelper.rememberBrush(-1573998995, new DriveStatusPanel(f2, j3, keyedProviderA), $composer);
            // Shifting by 9 moves this call's flag groups into the positions Surface reads. Only
            // the bits in masks 57344 and 458752 are forwarded, plus the fixed bits 12582912.
            int i6 = i5 >> 9;
            ComposableSurfaces.Surface(chainableModifier2, shape2, j4, 0L, 0.0f, 0.0f, rememberBrushWrap, $composer, (57344 & i6) | 12582912 | (i6 & 458752), 72);
        } else {
            $composer.skipToGroupEnd();
            shape2 = shape;
            j4 = j2;
            j3 = j;
            f2 = f;
            chainableModifier2 = chainableModifier;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // When the composer supplies a scope, its block re-invokes PlainTooltip with the resolved
        // values and the original flags, so a recomposition reuses the defaults chosen here.
        if (endRestartGroup != null) {
            ParamBoundInvoker paramBoundInvoker = new ParamBoundInvoker(tooltipState, chainableModifier2, f2, shape2, j3, j4, keyedProviderA, i);
            endRestartGroup.block = paramBoundInvoker;
        }
    }

    public static final void RichTooltip(TooltipData tooltipData, KeyedProviderA keyedProviderA, SyncStateHolder syncStateHolder, ChainableModifier chainableModifier, boolean z, KeyedProviderA keyedProviderA2, Composer composer, int i) {
        int i2;
        ChainableModifier modifier;
        boolean z2;
        Composer $composer = composer;
        $composer.startRestartGroup(-293753984);
        if ((i & 6) == 0) {
            i2 = i | ($composer.changed(tooltipData) ? 4 : 2);
        } else {
            i2 = i;
        }
        // Change state for keyedProviderA uses mask 48, compared by identity; syncStateHolder uses
        // mask 384, with bit 512 selecting changedInstance.
        if ((i & 48) == 0) {
            i2 |= $composer.changedInstance(keyedProviderA) ? 32 : 16;
        }
        int i3 = ((i & 384) == 0
                ? i2 | (((i & 512) == 0 ? $composer.changed(syncStateHolder) : $composer.changedInstance(syncStateHolder)) ? 256 : 128)
                : i2) | 14380032;
        if ((i & 100663296) == 0) {
            i3 |= $composer.changedInstance(keyedProviderA2) ? 67108864 : 33554432;
        }
        if ($composer.shouldExecute(i3 & 1, (38347923 & i3) != 38347922)) {
            // The transition follows syncStateHolder.state and is labelled "tooltip transition".
            TransitionGroup updateTransition = IntRanges.updateTransition(syncStateHolder.state, "tooltip transition", $composer, 48);
            Object rememberedValue = $composer.rememberedValue();
            Object empty = ComposerEmpty.Empty;
            // Each remembered value is created only on the first pass at this position, when
            // rememberedValue returns the Empty marker, and is stored so later passes reuse it;
            // this holder starts at null.
            if (rememberedValue == empty) {
                rememberedValue = StorageUtilsKt.mutableStateOf(null);
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                new ToggleAction(mutableState, 2);
                rememberedValue2 = new TooltipState();
                $composer.updateRememberedValue(rememberedValue2);
            }
            TooltipState tooltipState = (TooltipState) rememberedValue2;
            // One lambda combines mutableState with keyedProviderA2; the other combines the
            // transition, keyedProviderA and the remembered TooltipState. Both are remembered
            // under fixed keys and passed to DrawTooltipBox.
            FlowBuilder flowBuilder = new FlowBuilder(5, mutableState, keyedProviderA2);
            KeyedProviderA rememberBrushWrap2 = DriveFormatHelper.rememberBrush(-23901870, flowBuilder, $composer);
            TooltipContentLambda tooltipContentLambda = new TooltipContentLambda(updateTransition, keyedProviderA, tooltipState);
            KeyedProviderA rememberBrushWrap = DriveFormatHelper.rememberBrush(-527401546, tooltipContentLambda, $composer);
            UiUtils.DrawTooltipBox(tooltipData, rememberBrushWrap, syncStateHolder, rememberBrushWrap2, (UiComposer) $composer,
                    (i3 & 14) | 100663344 | (i3 & 896) | (i3 & 7168) | (57344 & i3) | (458752 & i3) | (3670016 & i3) | (i3 & 29360128));
            // After the body runs, the restart block receives EmptyModifier and true rather than
            // the caller's modifier and z.
            modifier = EmptyModifier.INSTANCE;
            z2 = true;
        } else {
            $composer.skipToGroupEnd();
            modifier = chainableModifier;
            z2 = z;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            ParamsBinder paramsBinder = new ParamsBinder(tooltipData, keyedProviderA, syncStateHolder, modifier, z2, keyedProviderA2, i);
            endRestartGroup.block = paramsBinder;
        }
    }
}
