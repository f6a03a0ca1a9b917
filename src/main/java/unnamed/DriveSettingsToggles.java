/*
 * Draws a settings toggle as a composable: a bordered track box holding a thumb box that is placed
 * from the checked state. PaddedToggle resolves defaults, remembers one ThumbState, fixes the size
 * and hands off to ToggleLayout. ToggleLayout picks colors from the enabled and checked flags and
 * emits the two layout nodes. Both functions open a restart group and, when the composer returns a
 * scope, register an object that calls them again with the same arguments.
 */
package unnamed;

public abstract class DriveSettingsToggles {
    public static final float PADDING_START = ComposeScreens.mediumSpacing;
    public static final float PADDING_TOP = ComposeScreens.padding;
    public static final float PADDING_END = ComposeScreens.fieldHeight;
    public static final float PADDING_BOTTOM = ComposeScreens.iconContainerSize;
    /**
     * Half the gap between PADDING_BOTTOM and PADDING_START; with 32 and 16 it would be 8.
     */
    public static final float HALF_PADDING_RANGE = (DriveSettingsToggles.PADDING_BOTTOM - DriveSettingsToggles.PADDING_START) / 2.0F;
    public static final FixedValueFactory NO_PADDING = new FixedValueFactory(0);

    public static final void PaddedToggle(boolean checked, ChainableModifier modifier, boolean enabled, StatsSnapshot colors, UiComposer composer, int changed) {
        composer.startRestartGroup(-263339167);
        // Each parameter owns a range of bits in dirty. composer.changed picks the higher value,
        // for example 4 rather than 2 for checked, when the argument differs from the last
        // composition. The constant bits are ORed in whatever the arguments are.
        int dirty = changed | (composer.changed(checked) ? 4 : 2) | 0x6d80 | (composer.changed(colors) ? 131072 : 65536) | 0x180000;
        ChainableModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.startDefaults();
            ChainableModifier identity = IdentityModifier.INSTANCE;
            // Defaults are skipped only when bit 0 of changed is set and the composer says its
            // defaults are valid. Otherwise the passed modifier is replaced by IdentityModifier
            // and enabled is forced to true.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = identity;
                enabled = true;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1768604058);
            Object remembered = composer.rememberedValue();
            // A new ThumbState is created only while the remembered slot is empty, so the same
            // instance reaches ToggleLayout on every recomposition.
            if (remembered == ComposerSlots.EMPTY) {
                remembered = new ThumbState();
                composer.updateRememberedValue(remembered);
            }
            ThumbState thumbState = (ThumbState) remembered;
            composer.endReplaceGroup(false);
            float width;
            float height;
            // The modifier is wrapped to content size. SizeConstraintElement then gets PADDING_END
            // and PADDING_BOTTOM, each passed twice, giving the toggle a fixed size.
            ToggleLayout(
                    SizeModifiers.wrapContentSize(resolvedModifier.then(identity))
                            .then(new SizeConstraintElement(width = PADDING_END, height = PADDING_BOTTOM, width, height, false)),
                    checked, enabled, colors, thumbState, ShapeKeys.resolve(ComposeScreens.cornerFull, composer), composer,
                    dirty >> 6 & 0x1c00 | (dirty << 3 & 0x70 | 0x180) | 0x6000);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // endRestartGroup may return null. A non-null scope gets an updateBlock that reruns
        // PaddedToggle with the resolved modifier and the original changed value.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PaddedToggleRestart(checked, resolvedModifier, enabled, colors, changed);
        }
    }

    public static final void ToggleLayout(ChainableModifier modifier, boolean checked, boolean enabled, StatsSnapshot colors, ThumbState thumbState, OutlineShape thumbShape, UiComposer composer, int changed) {
        composer.startRestartGroup(-670917213);
        int dirty;
        // Each check first tests whether the caller already filled that parameter's bits in
        // changed. Only when those bits are zero does the composer compare the argument and set
        // the changed or unchanged value.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(thumbState) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(thumbShape) ? 1048576 : 524288;
        }
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Track, thumb and border colors follow the same two-by-two choice: enabled picks the
            // normal or disabled set, and checked picks within it.
            long trackColor = enabled
                    ? checked ? colors.checkedTrackColor : colors.uncheckedTrackColor
                    : checked ? colors.disabledCheckedTrackColor : colors.disabledUncheckedTrackColor;
            long thumbColor;
            if (enabled) {
                if (checked) {
                    thumbColor = colors.checkedThumbColor;
                } else {
                    thumbColor = colors.uncheckedThumbColor;
                }
            } else if (checked) {
                thumbColor = colors.disabledCheckedThumbColor;
            } else {
                thumbColor = colors.disabledUncheckedThumbColor;
            }
            OutlineShape trackShape = ShapeKeys.resolve(ComposeScreens.trackShape, composer);
            float borderWidth = ComposeScreens.trackOutlineWidth;
            long borderColor;
            if (enabled) {
                borderColor = checked ? colors.checkedBorderColor : colors.uncheckedBorderColor;
            } else {
                borderColor = checked ? colors.disabledCheckedBorderColor : colors.disabledUncheckedBorderColor;
            }
            // The border and the background use the same track shape, so outline and fill follow
            // one outline.
            ChainableModifier trackModifier = UiUtils.background(ComposeScreens.border(modifier, borderWidth, borderColor, trackShape), trackColor, trackShape);
            LayoutPolicy trackPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            int trackKeyHash = ComposeKeys.currentKeyHash(composer);
            LocalsMap trackLocals = composer.currentCompositionLocalMap();
            ChainableModifier materializedTrack = ComposeScreens.materializeModifier(composer, trackModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            // A node is created only while the composer is inserting. On later passes the existing
            // node is reused, and the setters below update it.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, trackPolicy);
            NodeSetter setLocals = ComposeNodes.SET_LOCALS;
            Updaters.set(setLocals, composer, trackLocals);
            NodeSetter setKeyHash = ComposeNodes.SET_KEY_HASH;
            // The key hash is written only when inserting or when the remembered hash no longer
            // matches.
            if (composer.inserting || !ComposeKeys.matches(composer.rememberedValue(), trackKeyHash)) {
                MiscHelpers.applyCompositeKeyHash(trackKeyHash, composer, trackKeyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeNodes.SET_MODIFIER;
            Updaters.set(setModifier, composer, materializedTrack);
            // The thumb is aligned to the center start of the track box, and ThumbPositionElement
            // places it from thumbState, checked and the FastSpatial motion spec. The ripple
            // radius is half of stateLayerSize.
            ChainableModifier thumbModifier = UiUtils.background(
                    IndicationModifiers.indication(
                            ComposeNodes.BOX_SCOPE.align(IdentityModifier.INSTANCE, Alignments.CENTER_START)
                                    .then(new ThumbPositionElement(thumbState, checked, MotionSchemes.spec(MotionToken.FastSpatial, composer))),
                            thumbState,
                            Ripples.create(false, ComposeScreens.stateLayerSize / 2.0F, 4)),
                    thumbColor, thumbShape);
            LayoutPolicy thumbPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
            int thumbKeyHash = ComposeKeys.currentKeyHash(composer);
            LocalsMap thumbLocals = composer.currentCompositionLocalMap();
            ChainableModifier materializedThumb = ComposeScreens.materializeModifier(composer, thumbModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, thumbPolicy);
            Updaters.set(setLocals, composer, thumbLocals);
            if (composer.inserting || !ComposeKeys.matches(composer.rememberedValue(), thumbKeyHash)) {
                MiscHelpers.applyCompositeKeyHash(thumbKeyHash, composer, thumbKeyHash, setKeyHash);
            }
            Updaters.set(setModifier, composer, materializedThumb);
            composer.startReplaceGroup(1236071411);
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleLayoutRestart(modifier, checked, enabled, colors, thumbState, thumbShape, changed);
        }
    }
}
