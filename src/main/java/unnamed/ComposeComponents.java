/*
 * Draws a set of reusable settings-screen pieces: a toggle row with a checkbox, a selectable card
 * with a radio button, an outlined icon button, a row pairing a label with a filled button, a page
 * header and a headline text. Every function follows the same protocol. It opens a restart group
 * with a fixed key and merges the caller's $changed bits with its own change checks into one flag
 * word. It runs the body only when shouldExecute allows, then closes the group and stores a block
 * holding the original arguments. Colors come from SpeedListState and the theme, both read through
 * $composer.consume, and drawSettingsPage is built from drawActionButton and drawTextBlock.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public abstract class ComposeComponents {

    /**
     * Shared corner shapes: the small one rounds the buttons in drawActionButton and
     * drawProgressRow, and the medium one rounds the background and border in drawSwitchRow.
     */
    public static final Dimension smallCornerRadius = DimensionFactory.of(8f);
    public static final Dimension mediumCornerRadius = DimensionFactory.of(10f);

    /**
     * Draws a full-width toggleable row holding a checkbox and a label. In $changed and the local
     * flag word each parameter owns three bits, starting at bit 1 for label and moving up by 3 per
     * parameter: state at bits 4-6, onCheckedChange at 7-9, switchColor at 10-12 and enabled at
     * 13-15. Bit 16 of $default marks enabled as omitted, and enabled then becomes true.
     */
    public static final void drawSwitchRow(
            String label,
            boolean state,
            Transform onCheckedChange,
            long switchColor,
            boolean enabled,
            Composer $composer,
            int $changed,
            int $default)
    {
        // getClass on a null label or callback throws NullPointerException before
        // startRestartGroup, so a failed call never leaves a group open.
        label.getClass();
        onCheckedChange.getClass();

        // The key identifies this call site's group; both the drawing path and the skipping path
        // must reach endRestartGroup below so the group nesting stays balanced.
        $composer.startRestartGroup(402603537);
        int changed;
        // A parameter is compared only when the caller left its slot empty; the comparison then
        // writes 4 for changed or 2 for same. A caller that already knows the answer puts it in
        // the slot, and the check is skipped.
        if ((($changed & 6) == 0)) {
            changed = (($composer.changed(label) ? 4 : 2) | $changed);
        } else {
            changed = $changed;
        }
        if ((($changed & 48) == 0)) {
            changed |= ($composer.changed(state) ? 32 : 16);
        }
        if ((($changed & 384) == 0)) {
            changed |= ($composer.changedInstance(onCheckedChange) ? 256 : 128);
        }
        if ((($changed & 3072) == 0)) {
            changed |= ($composer.changed(switchColor) ? 2048 : 1024);
        }
        int enabledDefault = $default & 16;
        if ((enabledDefault != 0)) {
            // An omitted enabled gets both bits of its slot (8192 | 16384), which contains the
            // same-bit, so the default value by itself never forces the body to run.
            changed |= 24576;
        } else if ((($changed & 24576) == 0)) {
            changed |= ($composer.changed(enabled) ? 16384 : 8192);
        }

        // Mask 9363 keeps bit 0 plus the same-bit of each of the five slots, and the second
        // argument is false only when the result is 9362, meaning every slot reports same or
        // static. Example: a changed label writes 4 into slot 0, bit 1 stays clear, the masked
        // value is 9360 and the body runs.
        if (($composer.shouldExecute(changed & 1, (changed & 9363) != 9362))) {
            if ((enabledDefault != 0)) {
                enabled = true;
            }

            SpeedListState listState = ((SpeedListState) $composer.consume(SpeedListLocals.colors));
            // When the switch is on, the border uses switchColor at 60% alpha; when it is off, the
            // border uses the outline color of the list palette.
            long trackColor = state ? Bits.scaleAlpha(0.6f, switchColor) : listState.outline;

            // The chain starts at full width with a minimum height of 48 and no maximum. It adds a
            // background tinted with switchColor at 8% alpha when on or 3% when off, then a 1-wide
            // border in trackColor. Next comes the toggle behaviour, wired to state, enabled and
            // onCheckedChange, and finally 14 of horizontal padding. Both the background and the
            // border use mediumCornerRadius.
            Modifier switchModifier = ByteReader.paddingHorizontal(
                    ToggleModifiers.toggleable(
                            UiSupport.border(
                                    BackgroundModifiers.background(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth, 48.0f, Float.NaN), Bits.scaleAlpha(state ? 0.08F : 0.03F, switchColor), mediumCornerRadius),
                                    1.0f,
                                    trackColor,
                                    mediumCornerRadius),
                            state,
                            enabled,
                            new FocusPolicy(1),
                            onCheckedChange,8),14.0f);

            // Row measure policy that places children 12 apart, aligned by
            // Alignments.horizontalCenterBias.
            Measure rowPolicy = RememberState.rowPolicy(
                    new Dp(12f, new Diagnostics(4))
                    , Alignments.horizontalCenterBias,
                    $composer,54
            );
            // The compound key hash, the current composition context and the materialized modifier
            // are read before the node is opened; the setters below then write them into the node.
            int rowHash = Long.hashCode($composer.compoundKeyHash);
            Ref rowComposition = $composer.currentCompositionContext();
            Modifier rowModifier = UiSupport.materialize($composer, switchModifier);
            GroupHolder.DEFAULT.getClass();
            // On first composition a new LayoutNode is created, and on later passes the existing
            // node is reused; in both cases all the setters below are called.
            $composer.startReusableNode();
            if (($composer.inserting)) {
                $composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, $composer, rowPolicy);
            NodeUpdater.set(NodeSetters.setCompositionLocalMap, $composer, rowComposition);
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, $composer, rowHash);
            NodeUpdater.applyKeyHash($composer);
            NodeUpdater.set(NodeSetters.setModifier, $composer, rowModifier);

            // The theme's default checkbox colors fill any entry left unspecified. This row
            // overrides the checkmark with the list's onAccent color and the checked box and
            // checked border with switchColor.
            ColorScheme sourceScheme = VolumeUtils.defaultColorScheme(((ThemeState) $composer.consume(ThemeReader.LOCAL)));
            long textColorPrimary = Bits.unsetColor;
            long textColorDisabled = switchColor;
            long textColorSecondary = Bits.unsetColor;
            long primarySource = listState.onAccent;
            long primary = Bits.placeholderColor;
            // 16L marks an unspecified color; those fall back to the theme defaults
            ColorScheme colorScheme = new ColorScheme(
                    primarySource != 16 ? primarySource: sourceScheme.checkedCheckmarkColor,
                    textColorPrimary != 16 ? textColorPrimary: sourceScheme.uncheckedCheckmarkColor,
                    textColorDisabled != 16 ? textColorDisabled: sourceScheme.checkedBoxColor,
                    textColorSecondary != 16 ? textColorSecondary: sourceScheme.uncheckedBoxColor,
                    primary != 16 ? primary: sourceScheme.disabledCheckedBoxColor,
                    textColorPrimary != 16 ? textColorPrimary: sourceScheme.disabledUncheckedBoxColor,
                    primary != 16L ? primary: sourceScheme.disabledIndeterminateBoxColor,
                    textColorDisabled != 16 ? textColorDisabled: sourceScheme.checkedBorderColor,
                    primary != 16 ? primary: sourceScheme.uncheckedBorderColor,
                    primary != 16L ? primary: sourceScheme.disabledBorderColor,
                    primary != 16 ? primary: sourceScheme.disabledUncheckedBorderColor,
                    primary != 16 ? primary: sourceScheme.disabledIndeterminateBorderColor
            );

            // Shifting by 3 moves every slot down by one parameter. The masks keep state's bits
            // for the first argument and forward the enabled slot, while 48 marks the null second
            // argument as static.
            int switchChanged = changed >> 3;
            DriveFormatHelper.checkbox(state, null, enabled, colorScheme, $composer, switchChanged & 14 | 48 | switchChanged & 7168);
            TextStyleSpec textStyle = ((ThemeValues) $composer.consume(DefaultLimiterHolder.defaultLimiter)).bodyMedium;
            int mask = changed & 14;
            // The label dims to disabledText when the row is disabled.
            long textColor = enabled ? listState.bodyText : listState.disabledText;
            long textFontSize = 0;
            // mask forwards label's change bits into the first slot of the text call.
            PainterComposables.text(label, null, textColor, textFontSize, textFontSize, null, 0, 0, false, 0, 0, textStyle, $composer, mask, 0, 131066);
            // Closes the row node opened by startReusableNode; the checkbox and the text above are
            // its children.
            $composer.endGroup(true);
        }
        else {
            // When nothing changed, the composer jumps past this group and keeps the content from
            // the previous pass.
            $composer.skipToGroupEnd();
        }

        // When endRestartGroup returns a scope, its block captures the original arguments together
        // with the caller's $changed and $default, not the locally computed flag word. A re-run
        // through that block therefore starts from the same inputs.
        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new EntryInvoker(label, state, onCheckedChange, switchColor, enabled, $changed, $default);
        }
    }

    /**
     * Draws a selectable card: a column holding a row (title, an optional warning chip, a flexible
     * spacer and a radio button) and, under that row, the subtitle. Unlike drawSwitchRow, every
     * parameter is compared on each call whatever the caller put in $changed. The slots are title
     * at bits 1-3, subtitle 4-6, state 7-9, onCheckedChange 10-12 and supporting 13-15.
     */
    public static final void drawTitledCard(
            String title,
            String subtitle,
            boolean state,
            ActionCallback onCheckedChange,
            String supporting,
            Composer $composer,
            int $changed) {

        // supporting may be null; it only decides whether the chip appears.
        subtitle.getClass();
        onCheckedChange.getClass();
        $composer.startRestartGroup(355469751);
        int flag = $changed
                | ($composer.changed(title) ? 4 : 2)
                | ($composer.changed(subtitle) ? 32 : 16)
                | ($composer.changed(state) ? 256 : 128)
                | ($composer.changedInstance(onCheckedChange) ? 2048 : 1024)
                | ($composer.changed(supporting) ? 16384 : 8192);
        if (($composer.shouldExecute(flag & 1, (flag & 9363) != 9362))) {
            SpeedListState speedList = ((SpeedListState) $composer.consume(SpeedListLocals.colors));
            // One 14 shape is made per run and shared by the clip, the background and the border,
            // so all three follow the same outline.
            Dimension cardShape = DimensionFactory.of(14f);

            // A selected card gets an accent tint at 7% alpha and a 2-wide accent border; an
            // unselected card gets the surface color and a 1-wide cardBorder. The selectable
            // modifier receives state and onCheckedChange, and the 16 and 14 padding comes last in
            // the chain.
            Modifier cardModifier = ByteReader.paddingSymmetric(
                    ByteReader.selectable(
                            UiSupport.border(
                                    BackgroundModifiers.background(
                                            ByteReader.clip(SizeModifiers.fillMaxWidth, cardShape),
                                            state ? Bits.scaleAlpha(0.07F, speedList.accent) : speedList.surface,
                                            cardShape),
                                    (state) ? 2.0f : 1.0f,
                                    state ? speedList.accent : speedList.cardBorder,
                                    cardShape),
                            state,
                            new FocusPolicy(3),
                            onCheckedChange),
                    16f,14f);
            // Outer column: 4 between the row and the subtitle, aligned by
            // Alignments.verticalTopBias. It carries the card modifier, so the whole card is the
            // selectable area.
            Measure columnPolicy = MeasureState.columnPolicy(new Dp(4f, new Diagnostics(4)),
                    Alignments.verticalTopBias, $composer,6);
            int columnHash = Long.hashCode($composer.compoundKeyHash);
            Ref columnComposition = $composer.currentCompositionContext();
            Modifier columnModifier = UiSupport.materialize($composer, cardModifier);
            GroupHolder.DEFAULT.getClass();
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            // The node factory and setters are held in locals because the nested row below reuses
            // them.
            NodeFactory constructor = LayoutNode.CONSTRUCTOR;
            if ((inserting)) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, $composer, columnPolicy);
            NodeSetter setCompositionLocalMap = NodeSetters.setCompositionLocalMap;
            NodeUpdater.set(setCompositionLocalMap, $composer, columnComposition);
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, $composer, columnHash);
            NodeUpdater.applyKeyHash($composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, $composer, columnModifier);

            VerticalBias centerVertically = Alignments.horizontalCenterBias;
            Measure rowPolicy = RememberState.rowPolicy(
                    new Dp(10f, new Diagnostics(4)),
                    centerVertically, $composer,  54
            );
            int flags2 = Long.hashCode($composer.compoundKeyHash);
            Ref rowComposition = $composer.currentCompositionContext();
            // The inner row gets the identity modifier, so the padding, border and selection all
            // come from the enclosing column.
            Modifier rowModifier = UiSupport.materialize($composer, IdentityModifier.INSTANCE);
            $composer.startReusableNode();
            if (($composer.inserting)) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, rowPolicy);
            NodeUpdater.set(setCompositionLocalMap, $composer, rowComposition);
            Formatter2.setKeyHash(flags2, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, rowModifier);
            LocalKey typography = DefaultLimiterHolder.defaultLimiter;
            TextStyleSpec infoStyle = ((ThemeValues) $composer.consume(typography)).titleMedium;
            long titleColor = speedList.titleText;
            long textFontSizeA = 0L;
            int titleChanged = flag & 14;
            PainterComposables.text(title, null, titleColor, textFontSizeA, textFontSizeA, null, 0L, 0, false, 0, 0, infoStyle, $composer, titleChanged, 0, 131066);

            // Each branch opens a movable group with its own key, and both share the endGroup
            // after the if. The group count is therefore the same either way, and the chip's slots
            // stay apart from the empty branch.
            if (supporting != null) {
                $composer.startMovableGroup(-1504893957);
                StatusKind statusLevel = StatusKind.Warn;
                boolean chipStyle = false;
                // (flag >> 12) & 14 moves supporting's slot (bits 13-15) into the chip's first
                // slot, and 48 marks the fixed Warn level as static. The trailing 4 sets the
                // default bit of the chip's third parameter.
                int chipChanged = (flag >> 12) & 14 | 48;
                ComponentsKt.statusChip(supporting, statusLevel, chipStyle, $composer, chipChanged, 4);
            }
            else {
                $composer.startMovableGroup(592956421);
            }
            $composer.endGroup(false);
            // The weighted spacer takes the space left in the row, which moves the radio button to
            // the far end.
            ProvideWeight.spacer(new Weight(1.0F, true), $composer,  0);

            long selected = speedList.accent;
            long unselected = speedList.outline;
            long unset = Bits.placeholderColor;
            ThemeState theme = (ThemeState) $composer.consume(ThemeReader.LOCAL);
            // The theme's default radio colors are built on first use and stored on the theme
            // object, so later cards reuse them. The two disabled variants are the theme colors at
            // 38% alpha.
            ColorSet defaultColors = theme.radioColorsCache;
            if (defaultColors == null) {
                defaultColors = theme.radioColorsCache = new ColorSet(
                        ThemeReader.colorFor(theme, UiSupport.radioSelected),
                        ThemeReader.colorFor(theme, UiSupport.radioUnselected),
                        Bits.scaleAlpha(0.38F, ThemeReader.colorFor(theme, UiSupport.radioDisabledSelected)),
                        Bits.scaleAlpha(0.38F, ThemeReader.colorFor(theme, UiSupport.radioDisabledUnselected)));
            }
            // 16L marks an unspecified color; those fall back to the theme defaults
            long selectedColor = selected != 16L ? selected : defaultColors.selectedColor;
            long unselectedColor = unselected == 16L ? defaultColors.unselectedColor : unselected;
            long disabledSelectedColor = unset != 16L ? unset : defaultColors.disabledSelectedColor;
            long disabledUnselectedColor = unset == 16L ? defaultColors.disabledUnselectedColor : unset;
            // (flag >> 6) & 14 moves state's slot (bits 7-9) into the radio button's first slot,
            // and 48 marks the null second argument as static.
            int switchChanged = (flag >> 6) & 14 | 48;
            ColorSet switchColors = new ColorSet(
                    selectedColor,
                    unselectedColor,
                    disabledSelectedColor,
                    disabledUnselectedColor);
            RadioButtons.radioButton(state, null, false, switchColors, $composer, switchChanged);
            // Closes the inner row; the subtitle below becomes the column's second child.
            $composer.endGroup(true);
            TextStyleSpec descriptionStyle = ((ThemeValues) $composer.consume(typography)).bodySmall;
            long descriptionColor = speedList.secondaryText;
            long textFontSizeB = 0;
            // Shifting by 3 moves subtitle's slot (bits 4-6) into the first slot of the text call.
            int descriptionChanged = (flag >> 3) & 14;
            PainterComposables.text(subtitle, null, descriptionColor, textFontSizeB, textFontSizeB, null, 0, 0, false, 0, 0, descriptionStyle, $composer, descriptionChanged, 0, 131066);
            // Closes the column, which is the card itself.
            $composer.endGroup(true);
        }
        else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new TitledCardUpdate(title, subtitle, state, onCheckedChange, supporting, $changed, 0);
        }
    }

    /**
     * Draws a 44-high outlined button whose content is built from the icon and the label. Slots
     * are label at bits 1-3, onCheckedChange 4-6 and icon 7-9. Bit 4 of $default marks the icon as
     * omitted, and ColorPalette.defaultIcon then takes its place.
     */
    public static final void drawActionButton(
            String label,
            ActionCallback onCheckedChange,
            ColorValue2 switchColor,
            Composer $composer,
            int $changed,
            int $default)
    {
        label.getClass();
        onCheckedChange.getClass();
        $composer.startRestartGroup(-1214760694);
        int changed = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changedInstance(onCheckedChange) ? 32 : 16);
        int iconChanged;
        ColorValue2 icon;
        // An icon that was passed is compared. An omitted icon is recorded as 128 (same), so
        // leaving it out never by itself forces a redraw.
        if ((($default & 4) == 0)) {
            icon = switchColor;
            if ($composer.changed(switchColor)) {
                iconChanged = 256;
            } else {
                iconChanged = 128;
            }
        } else {
            icon = switchColor;
            iconChanged = 128;
        }
        int flag = changed | iconChanged;
        // Mask 147 is bit 0 plus the same-bit of the three slots; 146 means all three report same.
        if (($composer.shouldExecute(flag & 1, (flag & 147) != 146))) {
            // Defaults are resolved between startDefaults and endDefaults. If bit 0 of $changed is
            // set and the composer is not skipping, the defaults group is skipped, and an omitted
            // icon keeps the value passed in. In both branches, -897 (that is, ~896) clears bits
            // 7-9, the icon's slot.
            $composer.startDefaults();
            if ((($changed & 1) != 0 && !$composer.skipping())) {
                $composer.skipToGroupEnd();
                if ((($default & 4) != 0)) {
                    flag &= -897;
                }
            } else if ((($default & 4) != 0)) {
                icon = ColorPalette.defaultIcon;
                flag &= -897;
            }
            $composer.endDefaults();
            SpeedListState speedList = ((SpeedListState) $composer.consume(SpeedListLocals.colors));
            // The button uses a thin divider-colored border, zero content padding and the shared
            // small corner shape.
            Modifier buttonModifier = SizeModifiers.height(IdentityModifier.INSTANCE, 44.0f);
            BorderStroke borderStroke = ComposeRuntimeUtils.borderStroke(1.0f, speedList.divider);
            DrawPadding contentPadding = new DrawPadding(0.0f, 0.0f, 0.0f, 0.0f);
            // The button content is a lambda under a fixed key that captures the palette, the icon
            // and the label.
            KeyedProviderA buttonContent = DriveFormatHelper.lambda(
                    -1626892292,
                    new ScreenLambda(speedList, icon, label, 3),
                    $composer
            );
            // (flag >> 3) & 14 moves onCheckedChange's slot into the button's first slot; the
            // constant supplies the bits for the remaining arguments.
            int buttonChanged = (flag >> 3) & 14 | 817892400;

            ByteReader.outlinedButton(onCheckedChange, buttonModifier, false, smallCornerRadius, null, borderStroke, contentPadding, buttonContent, $composer, buttonChanged, 308);
        }
        else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            // icon here is the resolved value, which may be ColorPalette.defaultIcon, while
            // $default still marks it as omitted.
            updateScope.block = new ActionButtonUpdate(label, onCheckedChange, icon , $changed, $default);
        }
    }

    /**
     * Draws a row of two parts: a label area with weight 1, then a filled button with weight 1.4
     * and a minimum height of 52, whose content is built from progress. Each of the seven
     * parameters is compared only when the caller left its slot empty. The slots run from bits 1-3
     * for primaryText up to bits 19-21 for shape.
     */
    public static final void drawProgressRow(
            String primaryText,
            ActionCallback secondaryText,
            String progress,
            ActionCallback backgroundColor,
            boolean elevation,
            long progressColor,
            long shape,
            Composer $composer,
            int $changed)
    {
        primaryText.getClass();
        secondaryText.getClass();
        progress.getClass();
        backgroundColor.getClass();
        int flag;
        $composer.startRestartGroup(473619316);

        if ((($changed & 6) == 0)) {
            flag = (($composer.changed(primaryText) ? 4 : 2) | $changed);
        } else {
            flag = $changed;
        }
        if ((($changed & 48) == 0)) {
            flag |= ($composer.changedInstance(secondaryText) ? 32 : 16);
        }
        if ((($changed & 384) == 0)) {
            flag |= ($composer.changed(progress) ? 256 : 128);
        }
        if ((($changed & 3072) == 0)) {
            flag |= ($composer.changedInstance(backgroundColor) ? 2048 : 1024);
        }
        if ((($changed & 24576) == 0)) {
            flag |= ($composer.changed(elevation) ? 16384 : 8192);
        }
        if ((($changed & 196608) == 0)) {
            flag |= ($composer.changed(progressColor) ? 131072 : 65536);
        }
        if ((($changed & 1572864) == 0)) {
            flag |= ($composer.changed(shape) ? 1048576 : 524288);
        }
        // 599187 is bit 0 plus the same-bit of all seven slots; 599186 means no parameter changed.
        if (($composer.shouldExecute(flag & 1, (flag & 599187) != 599186))) {
            // Row measure policy that places children 10 apart, aligned by
            // Alignments.horizontalStartBias.
            Measure rowPolicy = RememberState.rowPolicy(new Dp(10f, new Diagnostics(4))
                    , Alignments.horizontalStartBias, $composer,6);
            int changed = Long.hashCode($composer.compoundKeyHash);
            Ref composition = $composer.currentCompositionContext();
            Modifier modifier = UiSupport.materialize($composer, IdentityModifier.INSTANCE);
            GroupHolder.DEFAULT.getClass();
            $composer.startReusableNode();
            if (($composer.inserting)) {
                $composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, $composer, rowPolicy);
            NodeUpdater.set(NodeSetters.setCompositionLocalMap, $composer, composition);
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, $composer, changed);
            NodeUpdater.applyKeyHash($composer);
            NodeUpdater.set(NodeSetters.setModifier, $composer, modifier);
            // A weight must be above zero, or it is reported through Checks.reportInvalid, and
            // values beyond Float.MAX_VALUE are clamped to it; the label takes 1 part of the
            // leftover width.
            float labelWeight = 1.0f;
            if (!(1.0F > 0.0)) {
                Checks.reportInvalid("invalid weight; must be greater than zero");
            }
            Weight labelModifier = new Weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : labelWeight, true);
            // The slots of primaryText and secondaryText pass unchanged into actionLabel's first
            // two slots, and 24576 marks its fifth argument, the constant true, as static. The
            // trailing 12 sets the default bits of the third and fourth arguments, the two nulls.
            int stepWeight = (flag & 14) | 24576 | (flag & 112);

            ComponentsKt.actionLabel(primaryText, secondaryText, null, null, true, labelModifier, $composer, stepWeight, 12);
            DrawPadding trackPadding = ProgressDefaults.defaultPadding;
            long stopColor = progressColor;
            // The button colors are derived from progressColor, shape, and 16% and 55% alpha
            // variants of progressColor.
            ButtonPalette progressColors = ProgressDefaults.rememberCornerRadii(progressColor, shape, Bits.scaleAlpha(0.16F, stopColor), Bits.scaleAlpha(0.55F, stopColor), $composer,  0);
            // The button takes 1.4 parts against the label's 1. For example, 240 of leftover width
            // gives 100 to the label and 140 to the button.
            float barWeight = 1.4f;
            if (!(1.4F > 0.0)) {
                Checks.reportInvalid("invalid weight; must be greater than zero");
            }
            Weight barModifier = new Weight(1.4F > Float.MAX_VALUE ? Float.MAX_VALUE : barWeight, true);
            Modifier sizedModifier = SizeModifiers.heightIn(barModifier, 52f, Float.NaN);
            // The button content is a lambda under a fixed key that captures progress.
            KeyedProviderA content = DriveFormatHelper.lambda(
                    -1888203616,
                    new LabelContent( 0, progress),
                    $composer
            );
            // backgroundColor's slot (bits 10-12) shifts down by 9 into the button's first slot,
            // and elevation's slot (bits 13-15) shifts down by 6 into its third slot. The constant
            // fills in the other arguments.
            int barChanged = (flag >> 9) & 14 | 805309440 | (flag >> 6) & 896;

            ByteReader.button(
                    backgroundColor,
                    sizedModifier,
                    elevation,
                    smallCornerRadius,
                    progressColors,
                    null,
                    null,
                    null,
                    content,
                    $composer,barChanged,480);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The re-run block keeps the caller's $changed; this function takes no defaults word.
            scope.block = new ParamInvoker(primaryText, secondaryText, progress, backgroundColor, elevation, progressColor, shape, $changed);
        }
    }

    /**
     * Draws a header row (a back button, then a weighted title) followed by a progress indicator.
     * The indicator uses the divider color when indicatorColor is true. Slots are title at bits
     * 1-3, secondaryText 4-6 and indicatorColor 7-9. secondaryText serves as the back button's
     * click action.
     */
    public static final void drawSettingsPage(
            String title,
            ActionCallback secondaryText,
            boolean indicatorColor,
            Composer $composer,
            int $changed)
    {
        title.getClass();
        secondaryText.getClass();

        $composer.startRestartGroup(-1981338591);
        int flags = $changed
                | ($composer.changed(title) ? 4 : 2)
                | ($composer.changedInstance(secondaryText) ? 32 : 16)
                | ($composer.changed(indicatorColor) ? 256 : 128);

        if (($composer.shouldExecute(flags & 1, (flags & 147) != 146))) {
            // The row spans the full width, with padding values 20, 12, 20 and 12.
            Modifier pagePadding = ByteReader.paddingEach(SizeModifiers.fillMaxWidth, 20f, 12f, 20f, 12f);
            VerticalBias centerVertically = Alignments.horizontalCenterBias;

            Measure rowPolicy = RememberState.rowPolicy(new Dp(14f, new Diagnostics(4))
                    , centerVertically, $composer,  54);
            int flag = Long.hashCode($composer.compoundKeyHash);
            Ref composition = $composer.currentCompositionContext();
            Modifier modifier = UiSupport.materialize($composer, pagePadding);
            GroupHolder.DEFAULT.getClass();
            $composer.startReusableNode();
            if (($composer.inserting)) {
                $composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, $composer, rowPolicy);
            NodeUpdater.set(NodeSetters.setCompositionLocalMap, $composer, composition);
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, $composer, flag);
            NodeUpdater.applyKeyHash($composer);
            NodeUpdater.set(NodeSetters.setModifier, $composer, modifier);

            // flags & 112 passes secondaryText's slot straight through, because it is also the
            // button's second parameter. The label comes from a string resource, and a defaults
            // word of 0 means the back icon is used as given.
            drawActionButton(StringResources.stringResource(R.string.about_back, $composer),  secondaryText, ColorPalette.backIcon, $composer, flags&112,  0);
            Weight textModifier = new Weight(1.0F, true);
            // The Transform is created once and kept in the composition, so every run passes the
            // same instance to ChainUtils.applyWithFlag rather than a new one.
            Object obj = $composer.rememberedValue();
            if (obj == RememberSentinels.EMPTY) {
                obj = (Object) new DispatchFunction(19);
                $composer.updateRememberedValue(obj);
            }

            // flags & 14 is title's slot and lines up with drawTextBlock's first parameter; a
            // defaults word of 0 means the modifier is used as passed.
            drawTextBlock(title, ChainUtils.applyWithFlag(textModifier, false, (Transform) obj), $composer, flags&14, 0);
            // Closes the header row; the indicator below is drawn outside it.
            $composer.endGroup(true);
            long indicatorColorValue;
            // Only the true branch reads the palette, so each branch gets its own movable group
            // key and the groups stay balanced whichever way indicatorColor goes.
            if (indicatorColor) {
                $composer.startMovableGroup(-1395856919);
                indicatorColorValue = ((SpeedListState) $composer.consume(SpeedListLocals.colors)).divider;
                $composer.endGroup(false);
            } else {
                $composer.startMovableGroup(-1395856276);
                $composer.endGroup(false);
                indicatorColorValue = Bits.unsetColor;
            }

            // The indicator is drawn in both cases; when indicatorColor is false it receives
            // Bits.unsetColor.
            ChecksumUtils.drawProgressIndicator(null,  0.0f, indicatorColorValue, $composer,0);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new SettingsPageUpdate(title, secondaryText, indicatorColor, $changed, 2);
        }
    }

    /**
     * Draws text in the headlineSmall style with the palette's titleText color; the last parameter
     * acts as the defaults word checked below.
     */
    public static final void drawTextBlock(
            String secondaryText,
            Modifier paddingDp,
            Composer $composer,
            int $changed,
            int horizontalArrangement)
    {
        secondaryText.getClass();

        $composer.startRestartGroup(-1211801759);

        int changed = $changed | ($composer.changed(secondaryText) ? 4 : 2);
        // bit 2 of the defaults mask: no modifier was passed
        int modifierDefault = horizontalArrangement & 2;
        int flag;
        if (modifierDefault != 0) {
            // An omitted modifier gets both bits (48), so it counts as unchanged.
            flag = changed | 48;
        } else {
            flag = changed | ($composer.changed(paddingDp) ? 32 : 16);
        }

        // Mask 19 is bit 0 plus the same-bit of the two slots.
        if (($composer.shouldExecute(flag & 1, (flag & 19) != 18))) {
            paddingDp = (modifierDefault != 0) ? IdentityModifier.INSTANCE : paddingDp;

            TextStyleSpec textStyle = ((ThemeValues) $composer.consume(DefaultLimiterHolder.defaultLimiter)).headlineSmall;
            long textColor = ((SpeedListState) $composer.consume(SpeedListLocals.colors)).titleText;
            // 126 covers bits 1-6, so both slots pass into the first two parameters of the text
            // call in the same positions.
            int codeChanged = flag & 126;
            PainterComposables.text(secondaryText, paddingDp, textColor, 0, 0, null, 0, 0, false, 0, 0, textStyle, $composer, codeChanged, 0, 131064);
        }
        else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            // paddingDp has already been replaced by the identity modifier when it was omitted;
            // the defaults word goes along unchanged.
            updateScope.block = new TextBlockUpdate(secondaryText, paddingDp, $changed,horizontalArrangement);
        }
    }



    /** The header's back button (drawActionButton: outlined, the icon before the label). */
    public static final void backButton(String label, ActionCallback onClick, ColorValue2 icon, Composer $composer, int $changed, int $default) {
        drawActionButton(label, onClick, icon, $composer, $changed, $default);
    }

    /** A page title (drawTextBlock: the title text in the title style). */
    public static final void titleRow(String title, Object modifier, Composer $composer, int $changed, int $default) {
        drawTextBlock(title, (Modifier) modifier, $composer, $changed, $default);
    }

    /** A dialog's close button (drawActionButton: the label, with the icon before it when given). */
    public static final void closeButton(String label, final Action onClick, ColorValue2 icon, Composer $composer, int $changed, int $default) {
        ActionCallback callback = onClick == null || onClick instanceof ActionCallback ? (ActionCallback) onClick : new ActionCallback() {
            @Override
            public Object invoke() {
                return onClick.invoke();
            }
        };
        drawActionButton(label, callback, icon, $composer, $changed, $default);
    }

    /** A page title under the name the finish-on-Windows screen calls (= titleRow). */
    public static final void title(String title, Object modifier, Composer $composer, int $changed, int $default) {
        titleRow(title, modifier, $composer, $changed, $default);
    }

    /** drawSettingsPage with the back action as any Action. */
    public static final void drawSettingsPage(String title, final Action onBack, boolean scrolled, Composer $composer, int $changed) {
        ActionCallback callback = onBack == null || onBack instanceof ActionCallback ? (ActionCallback) onBack : new ActionCallback() {
            @Override
            public Object invoke() {
                return onBack.invoke();
            }
        };
        drawSettingsPage(title, callback, scrolled, $composer, $changed);
    }
}
