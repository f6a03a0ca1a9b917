/*
 * Composable body that emits one box layout node, sized from a 40 by 24 minimum up to maxWidth and
 * padded with TooltipPadding. content runs inside the node with the panel's color and a theme text
 * style provided as locals. The node is created on first composition and reused afterwards, and
 * its measure policy, local map, composite key and modifier are written into it before content
 * runs. When the change mask says nothing needs running, the whole group is skipped.
 */
package unnamed;

public final class DriveStatusPanel implements Callback2 {

    public final float maxWidth;

    public final long color;

    public final ComposableBlock content;

    public DriveStatusPanel(float maxWidth, long color, ComposableBlock content) {
        this.maxWidth = maxWidth;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int intValue = ((Number) changedArg).intValue();
        // Bit 0 of the mask, and whether its low two bits differ from 2, decide whether to run. A
        // false result skips to the group end, so content is not recomposed.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 2)) {
            final DrawPadding tooltipPadding = TooltipPopups.TooltipPadding;
            final float maxWidth = this.maxWidth;
            // The minimums are 40 and 24, the maximum width is maxWidth, and the maximum height is
            // passed as NaN. The padding modifier wraps the size modifier.
            final Modifier2 modifier = PaddingModifiers.padding(
                    SizeModifiers.sizeIn(ModifierCompanion.INSTANCE, 40.0f, 24.0f, maxWidth, Float.NaN),
                    TooltipPopups.TooltipPadding);
            final LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.standard, false);
            final int keyHash = Equality.compositeKeyHash(composer);
            final LocalMap localMap = composer.currentLocalMap();
            final Modifier2 wrapped = ComposeScreens.rememberWrapped(composer, modifier);
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.DEFAULT);
            } else {
                composer.useNode();
            }
            StorageUtilsKt.updateComposerValue(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            StorageUtilsKt.updateComposerValue(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            final KeySetter setKey = NodeSetters.SET_COMPOSITE_KEY;
            // The composite key is written only when inserting or when the remembered value
            // differs from the current hash.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                HashingUtils.updateCompositeKey(keyHash, composer, keyHash, setKey);
            }
            StorageUtilsKt.updateComposerValue(NodeSetters.SET_MODIFIER, composer, wrapped);

            final TextRole bodySmallType = ComposeScreens.bodySmallType;
            final ThemeValues gr = (ThemeValues) composer.consume(ThemeColors.LOCAL);
            final TextStyleSpec style;
            // Maps the TextRole ordinal to the theme style at the matching position, so the cases
            // must track the enum's order. Any ordinal without a case reaches throwNoBranch.
            switch (bodySmallType.ordinal()) {
                case 0:
                    style = gr.bodyLarge;
                    break;
                case 1:
                    style = gr.bodyMedium;
                    break;
                case 2:
                    style = gr.bodySmall;
                    break;
                case 3:
                    style = gr.displayLarge;
                    break;
                case 4:
                    style = gr.displayMedium;
                    break;
                case 5:
                    style = gr.displaySmall;
                    break;
                case 6:
                    style = gr.headlineLarge;
                    break;
                case 7:
                    style = gr.headlineMedium;
                    break;
                case 8:
                    style = gr.headlineSmall;
                    break;
                case 9:
                    style = gr.labelLarge;
                    break;
                case 10:
                    style = gr.labelMedium;
                    break;
                case 11:
                    style = gr.labelSmall;
                    break;
                case 12:
                    style = gr.titleLarge;
                    break;
                case 13:
                    style = gr.titleMedium;
                    break;
                case 14:
                    style = gr.titleSmall;
                    break;
                case 15:
                    style = gr.bodyLargeEmphasized;
                    break;
                case 16:
                    style = gr.bodyMediumEmphasized;
                    break;
                case 17:
                    style = gr.bodySmallEmphasized;
                    break;
                case 18:
                    style = gr.displayLargeEmphasized;
                    break;
                case 19:
                    style = gr.displayMediumEmphasized;
                    break;
                case 20:
                    style = gr.displaySmallEmphasized;
                    break;
                case 21:
                    style = gr.headlineLargeEmphasized;
                    break;
                case 22:
                    style = gr.headlineMediumEmphasized;
                    break;
                case 23:
                    style = gr.headlineSmallEmphasized;
                    break;
                case 24:
                    style = gr.labelLargeEmphasized;
                    break;
                case 25:
                    style = gr.labelMediumEmphasized;
                    break;
                case 26:
                    style = gr.labelSmallEmphasized;
                    break;
                case 27:
                    style = gr.titleLargeEmphasized;
                    break;
                case 28:
                    style = gr.titleMediumEmphasized;
                    break;
                case 29:
                    style = gr.titleSmallEmphasized;
                    break;
                default:
                    Errors.throwNoBranch();
                    return null;
            }

            // The color, boxed in a ColorCodec, and the chosen style are provided together, so
            // content sees both.
            UiUtils.provideValues(new LocalValue[]{ColorLocals.CONTENT.provide(new ColorCodec(this.color)),
                            TextComposables.STYLE_LOCAL.provide(style)},
                    this.content, composer, 8);
            // Closes the group opened by startReusableNode, after content has run inside it.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
