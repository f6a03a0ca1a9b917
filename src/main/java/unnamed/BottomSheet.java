/*
 * Singleton holding fixed bottom-sheet dimensions, plus a composable that draws a drag handle.
 * DragHandle works out the default size, shape and color, and attaches an accessibility
 * description through semantics. It then renders a surface whose content draws the handle at the
 * chosen width and height. The body is skipped when the changed flags show nothing to redo. A
 * restart block keeps the resolved arguments so the call can be repeated on its own.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public final class BottomSheet {
    public static final BottomSheet INSTANCE;
    public static final float sheetMaxWidth;
    public static final float sheetPeekHeight;
    public static final float sheetExpandedHeight;

    static {
        BottomSheet bottomSheet = new BottomSheet();
        INSTANCE = bottomSheet;
        sheetMaxWidth = 640.0F;
        sheetPeekHeight = 56.0F;
        sheetExpandedHeight = 125.0F;
    }

    /** DragHandle with the modifier as any modifier alias (every modifier is a UiModifier) and the shape as a Shape (shapes are ShapeSpecs). */
    public final void DragHandle(ChainableModifier modifier, float width, float height, Shape shape, long color, RecomposeContext composer, int i, int i2) {
        DragHandle((UiModifier) modifier, width, height, (ShapeSpec) shape, color, composer, i, i2);
    }

    public final void DragHandle(UiModifier modifier, float width, float height, ShapeSpec interactionSource, long color, RecomposeContext composer, int i, int i2) {
        composer.startRestartGroup(-1364277227);
        int dirty = i | 0x5b6;
        int colorFlag;
        // The color is compared through composer.changed only when bit 0x10 of i2 is clear,
        // meaning the caller supplied it. 16384 marks it as changed and 8192 as unchanged.
        if ((i2 & 0x10) == 0 && composer.changed(color)) {
            colorFlag = 16384;
        } else {
            colorFlag = 8192;
        }
        int dirty2 = dirty | colorFlag;
        ShapeSpec shape;
        UiModifier modifier2;
        // The body runs when the masked flags differ from the all-unchanged pattern 0x2493 (9362).
        // Bit 0 is passed separately.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            composer.startDefaults();
            int flags;
            // With bit 0 of i set and defaults still valid, the defaults group is skipped and the
            // passed values are kept. Otherwise width, height, modifier and shape are reset to
            // defaults, and color is reset too when bit 0x10 of i2 is set.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                modifier2 = modifier;
                flags = (i2 & 0x10) != 0 ? dirty2 & ~0xfc00 : dirty2 & ~0x1c00;
                shape = interactionSource;
            } else {
                width = ByteReader2.defaultPadding;
                height = ByteReader2.defaultAlpha;
                CornerShape extraLarge = ((ShapeSet) composer.consume(StyleResolver.KEY)).extraLarge;
                flags = dirty2 & ~0x1c00;
                modifier2 = BaseModifier.INSTANCE;
                if ((i2 & 0x10) != 0) {
                    color = ColorSchemes.fromToken(ByteReader2.defaultContentColor, composer);
                    flags = dirty2 & ~0xfc00;
                }
                shape = extraLarge;
            }
            composer.endDefaults();
            final String description = MathUtils.stringResource(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            SemanticsKey semanticsKey = SemanticsKeys.INSTANCE;
            UiModifier padded = PaddingModifiers.padding(modifier2, 0.0F, 22.0F, 1);
            boolean descriptionChanged = composer.changed(description);
            Object semanticsBlock = composer.rememberedValue();
            // The semantics lambda is rebuilt only when the description string changes; otherwise
            // the remembered block is reused.
            if (descriptionChanged || semanticsBlock == ComposerSentinels.EMPTY) {
                semanticsBlock = new DescriptionLambda(description, 1);
                composer.updateRememberedValue(semanticsBlock);
            }
            // Shifting flags right by 6 and masking with 0x380 moves the color's change bits (bits
            // 13–15) into bits 7–9, the color slot of the surface call.
            SurfaceLayout.show(SemanticsModifiers.semantics(padded, false, (UnaryFunction) semanticsBlock), shape, color, 0L, 0.0F, 0.0F,
                    ComposableLambdas.rememberLambda(-1039573072, new DragHandleContent(width, height), composer), composer,
                    0xc00000 | flags >> 6 & 0x380, 120);
        } else {
            composer.skipToGroupEnd();
            shape = interactionSource;
            modifier2 = modifier;
        }
        // When a restart scope is returned, it gets a block holding the resolved modifier, size,
        // shape and color plus the original flags. A later restart then repeats this call with
        // those values.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DragHandleRestart(this, modifier2, width, height, shape, color, i, i2);
        }
    }
}
