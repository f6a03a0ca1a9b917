/*
 * Holds up to three captured values and an integer tag; invoke switches on the tag to one of eight
 * bodies. Most bodies are composable content: they take a scope, the Composer and a change mask,
 * then either emit text, icons, rows and buttons or skip their group. Tag 5 instead creates a
 * document through a DocumentCreator, retrying once with a free name, and tag 6 builds a new NTFS
 * MFT record as bytes. Each case casts the captured values to its own types, so the constructor
 * used must supply what that tag's body expects.
 */
package unnamed;

import android.content.Context;

import com.ralsafen.ntfsforge.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Three-argument lambda shared by several screens; {@code tag} selects which body runs.
 */
public final class ScreenLambda implements Function3 {
    /**
     * Chooses the body in invoke: values 0 to 7 except 2 each have a case, and any other value
     * runs the settings-screen body in the default branch.
     */
    public final int tag;
    public final Object second;
    public final Object third;
    /**
     * In invoke, first is read as obj7, second as obj6 and third as obj5; a value of the wrong
     * type for the tag throws ClassCastException only when invoke runs.
     */
    public final Object first;

    /**
     * Fixes the tag at 2, whose case is not in this build.
     */
    public ScreenLambda(Action first, Action second, Action third) {
        this.tag = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The whole dispatch sits inside one try block, so any Throwable, checked or not, leaves
        // through rethrow unchanged.
        try {
            int i = this.tag;
            // Shared values hoisted before the switch: the empty marker that unfilled remembered
            // slots hold, the base modifier, the node factory passed to createNode and the Unit
            // that composable bodies return.
            EmptyMarker empty = ComposerCompanion.Empty;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            CompositionDefaults compositionDefaults = LayoutNode.Constructor;
            Unit unit = Unit.INSTANCE;
            Object obj5 = this.third;
            Object obj6 = this.second;
            Object obj7 = this.first;
            // z starts true and is cleared only in case 1, when the drive list is empty.
            boolean z = true;
            switch (i) {
                case 0: {
                    // Draws the about_no_mail dialog content: a title, a body formatted with two
                    // arguments, a copy button and a close button, padded 20 on the sides and 16
                    // at the bottom.
                    SpeedListState speedListState = (SpeedListState) obj6;
                    Context context = (Context) obj5;
                    Action action = (Action) obj7;
                    ComposeScope composeScope = (ComposeScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    composeScope.getClass();
                    // The change mask is handed to the composer as its low bit and as whether bits
                    // 0 and 4 differ from the pattern 16; when the composer declines,
                    // skipToGroupEnd keeps the content emitted earlier instead of rebuilding it.
                    if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                        FillModifier padding = Padding.FillMaxWidth;
                        Modifier2 m = SizeModifiers.paddingEdgesDefault(ChecksumUtils.then(padding, ChecksumUtils.DefaultModifier), 20.0f, 0.0f, 20.0f, 16.0f, 2);
                        Measure v1 = MeasureState.measurePolicy(new Dp(12.0f, new Assertions(4)), GoogleSignatureChecker.Start, composer, 6);
                        int intValue2 = Long.hashCode(composer.compoundKeyHash);
                        Ref l = composer.currentLocals();
                        Modifier2 e = ComposeScreens.materializeModifier(composer, m);
                        GroupHolder.Instance.getClass();
                        // When the composer is inserting, a fresh node is created from the
                        // factory, otherwise the existing node is reused; the setters that follow
                        // must run after startNode and before end(true), which closes this node.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(compositionDefaults);
                        } else {
                            composer.useNode();
                        }
                        StorageUtilsKt.updateComposerValue(JobKeys.FACTORY_12, composer, v1);
                        StorageUtilsKt.updateComposerValue(JobKeys.FACTORY_11, composer, l);
                        StorageUtilsKt.updateComposerValue(JobKeys.FACTORY_13, composer, Integer.valueOf(intValue2));
                        // applyInit sits between the key-hash setter and the modifier setter, the
                        // same order every node block in this class uses.
                        StorageUtilsKt.applyInit(composer);
                        StorageUtilsKt.updateComposerValue(JobKeys.FACTORY_10, composer, e);
                        String stringResource = StringResources.stringResource(R.string.about_no_mail_title, composer);
                        ThemeLocal themeLocal = ThemeColors.LocalThemeValues;
                        TextLayoutInput textLayoutInput = ((ThemeValues) composer.consume(themeLocal)).titleStyle;
                        SpeedListState speedListState2 = speedListState;
                        long j = speedListState2.titleColor;
                        // Remembered slots are read in call order, so every rememberedValue call
                        // must happen on every run; the value is created only while the slot still
                        // holds the empty marker.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new EditCommandList(14);
                            composer.updateRememberedValue(remembered);
                        }
                        Text.TextComposable(stringResource, ChainUtils.semantics(modifierCompanion, false, (Function1) remembered), j, 0L, 0L, null, 0L, 0, false, 0, 0, textLayoutInput, composer, 0, 0, 131064);
                        // The body string takes two format arguments: a fixed contact address and
                        // the app name resolved from resources.
                        String stringResourceWithArgs = StringResources.stringResourceWithArgs(R.string.about_no_mail_body, new Object[]{"support@mail.example", StringResources.stringResource(R.string.app_name, composer)}, composer);
                        TextLayoutInput textLayoutInput2 = ((ThemeValues) composer.consume(themeLocal)).bodyStyle;
                        long j2 = speedListState2.bodyColor;
                        Text.TextComposable(stringResourceWithArgs, (Modifier2) null, j2, 0L, 0L, (PlaceableKt) null, 0L, 0, false, 0, 0, textLayoutInput2, composer, 0, 0, 131066);
                        String stringResource2 = StringResources.stringResource(R.string.about_no_mail_copy, composer);
                        // The copy action is rebuilt whenever the context instance or the close
                        // action changes, so it never keeps an old context; otherwise the
                        // remembered one is reused.
                        boolean changed = composer.changedInstance(context) | composer.changed(action);
                        Object remembered2 = composer.rememberedValue();
                        if (changed || remembered2 == empty) {
                            remembered2 = new TaskRunner3(0, context, action);
                            composer.updateRememberedValue(remembered2);
                        }
                        Arrangement.iconTextButton(stringResource2, (Action) remembered2, ColorPalette.CopyIcon, (Modifier2) null, false, composer, 0, 24);
                        Arrangement.filledButton(StringResources.stringResource(R.string.dialog_close, composer), action, null, null, true, padding, composer, 221184, 12);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
                case 1: {
                    // Inputs for the remembered-drives list: the drive list, the colour state and
                    // a callback that the forget buttons capture together with their drive.
                    List iterable = (List) obj5;
                    SpeedListState speedListState3 = (SpeedListState) obj6;
                    Function1 function13 = (Function1) obj7;
                    ComposeScope composeScope2 = (ComposeScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue3 = ((Integer) obj3).intValue();
                    composeScope2.getClass();
                    if (composer2.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                        // With an empty list the empty-state text is chosen and the loop below
                        // draws nothing; one or more drives select the intro text.
                        if (iterable.isEmpty()) {
                            z = false;
                        }
                        String stringResource3 = StringResources.stringResource(z ? R.string.settings_writing_intro : R.string.settings_writing_none, composer2);
                        TextLayoutInput textLayoutInput3 = ((ThemeValues) composer2.consume(ThemeColors.LocalThemeValues)).smallStyle;
                        long j3 = speedListState3.mutedColor;
                        Text.TextComposable(stringResource3, SizeModifiers.paddingHV(modifierCompanion, 16.0f, 12.0f), j3, 0L, 0L, null, 0L, 0, false, 0, 0, textLayoutInput3, composer2, 48, 0, 131064);
                        // Each drive gets a divider, then a row holding an icon, a weighted column
                        // with the label and an optional serial, and a forget button.
                        for (WriteTermsEntry drive : (List<WriteTermsEntry>) iterable) {
                            ComposeScreens.rowDivider(0, composer2);
                            // The replace group surrounds the fallback label lookup, so the
                            // stringResource call made for a blank label always sits inside its
                            // own group.
                            composer2.startReplaceGroup(-1564606310);
                            String str = drive.label;
                            if (StringHelpers.isBlank(str)) {
                                str = StringResources.stringResource(R.string.settings_writing_unnamed, composer2);
                            }
                            Object[] objArr = {str};
                            composer2.end(false);
                            // The forget text embeds the label, or the unnamed fallback, and is
                            // later passed into the button's semantics through the remembered
                            // PropertyApplier.
                            String stringResourceWithArgs3 = StringResources.stringResourceWithArgs(R.string.settings_writing_forget_cd, objArr, composer2);
                            Modifier2 m2 = SizeModifiers.paddingEdges(Padding.heightIn(Padding.FillMaxWidth, 52.0f, Float.NaN), 16.0f, 6.0f, 8.0f, 6.0f);
                            HorizontalBias horizontalBias2 = GoogleSignatureChecker.CenterVertically;
                            Measure rowPolicy = RememberState.measurePolicy(new Dp(14.0f, new Assertions(4)), horizontalBias2, composer2, 54);
                            int hashCode = Long.hashCode(composer2.compoundKeyHash);
                            Ref l1 = composer2.currentLocals();
                            Modifier2 e2 = ComposeScreens.materializeModifier(composer2, m2);
                            GroupHolder.Instance.getClass();
                            composer2.startNode();
                            if (composer2.inserting) {
                                composer2.createNode(compositionDefaults);
                            } else {
                                composer2.useNode();
                            }
                            NodeSetter setMeasurePolicy = JobKeys.FACTORY_12;
                            StorageUtilsKt.updateComposerValue(setMeasurePolicy, composer2, rowPolicy);
                            NodeSetter setLocals = JobKeys.FACTORY_11;
                            StorageUtilsKt.updateComposerValue(setLocals, composer2, l1);
                            NodeSetter setKeyHash = JobKeys.FACTORY_13;
                            StorageUtilsKt.updateComposerValue(setKeyHash, composer2, Integer.valueOf(hashCode));
                            StorageUtilsKt.applyInit(composer2);
                            NodeSetter setModifier = JobKeys.FACTORY_10;
                            StorageUtilsKt.updateComposerValue(setModifier, composer2, e2);
                            long j4 = speedListState3.mutedColor;
                            Icon.draw(ColorPalette.DriveIcon, null, Padding.size(modifierCompanion, 20.0f), j4, composer2, 432, 0);
                            // Weight 1 with fill lets the middle column take the row width that is
                            // left over beside the icon and the button.
                            WeightModifier weight = new WeightModifier(1.0f, true);
                            Measure v2 = MeasureState.measurePolicy(new Dp(2.0f, new Assertions(4)), GoogleSignatureChecker.Start, composer2, 6);
                            int intValue4 = Long.hashCode(composer2.compoundKeyHash);
                            Ref l2 = composer2.currentLocals();
                            Modifier2 e3 = ComposeScreens.materializeModifier(composer2, weight);
                            composer2.startNode();
                            if (composer2.inserting) {
                                composer2.createNode(compositionDefaults);
                            } else {
                                composer2.useNode();
                            }
                            StorageUtilsKt.updateComposerValue(setMeasurePolicy, composer2, v2);
                            StorageUtilsKt.updateComposerValue(setLocals, composer2, l2);
                            // For this inner node the key hash goes through
                            // HashingUtils.setCompositeKeyHash, instead of the direct setter plus
                            // applyInit used for the outer row.
                            HashingUtils.setCompositeKeyHash(intValue4, composer2, setKeyHash, composer2);
                            StorageUtilsKt.updateComposerValue(setModifier, composer2, e3);
                            TextLayoutInput textLayoutInput4 = ((ThemeValues) composer2.consume(ThemeColors.LocalThemeValues)).bodyStyle;
                            Text.TextComposable(str, (Modifier2) null, speedListState3.textColor, 0L, 0L, (PlaceableKt) null, 0L, 0, false, 0, 0, textLayoutInput4, composer2, 0, 0, 131066);
                            // A key of "ntfs" plus 16 hex digits shows its last 8 digits as XXXX-XXXX
                            String key = drive.key;
                            // Example: key ntfs0011223344aabbcc strips to 0011223344aabbcc, which
                            // has 16 hex digits, so the tail is 44AABBCC and the serial is
                            // 44AA-BBCC.
                            String stripped = StringHelpers.removePrefix(key, "ntfs");
                            String serial;
                            serialBlock: {
                                // Both conditions are needed: exactly 16 characters must remain,
                                // and a prefix must really have been removed; a key without it
                                // leaves stripped equal to key and goes straight to null.
                                if (stripped.length() == 16 && !stripped.equals(key)) {
                                    int i4 = 0;
                                    while (true) {
                                        // Reached only once every character has passed the hex
                                        // check; because the length is 16 here, the minimum always
                                        // picks 8 and the tail is the last 8 characters,
                                        // upper-cased with Locale.ROOT.
                                        if (i4 >= stripped.length()) {
                                            int length = stripped.length();
                                            String tail = stripped.substring(length - (8 > length ? length : 8)).toUpperCase(Locale.ROOT);
                                            serial = HashingUtils.concat(StringHelpers.take(tail, 4), "-", StringHelpers.drop(tail, 4));
                                            break serialBlock;
                                        }
                                        // The first non-hex character ends the loop, falls through
                                        // to serial = null, and no serial line is drawn.
                                        if (Character.digit(stripped.charAt(i4), 16) < 0) {
                                            break;
                                        }
                                        i4++;
                                    }
                                }
                                serial = null;
                            }
                            // Different replace-group keys tell the no-serial and serial branches
                            // apart, so the composer does not reuse one branch's slots for the
                            // other when a drive gains or loses a serial.
                            if (serial == null) {
                                composer2.startReplaceGroup(1075776032);
                                composer2.end(false);
                            } else {
                                composer2.startReplaceGroup(1075776033);
                                String stringResourceWithArgs2 = StringResources.stringResourceWithArgs(R.string.settings_writing_serial, new Object[]{serial}, composer2);
                                Text.TextComposable(stringResourceWithArgs2, (Modifier2) null, speedListState3.labelColor, 0L, 0L, (PlaceableKt) null, 0L, 0, false, 0, 0, TextStyles.Label, composer2, 0, 0, 131066);
                                composer2.end(false);
                            }
                            composer2.end(true);
                            // The forget action captures both the callback and this row's drive,
                            // and is rebuilt when either changes; the drive is compared by
                            // instance.
                            boolean changed = composer2.changed(function13) | composer2.changedInstance(drive);
                            Object remembered = composer2.rememberedValue();
                            if (changed || remembered == empty) {
                                remembered = new TaskRunner3(5, function13, drive);
                                composer2.updateRememberedValue(remembered);
                            }
                            Action action2 = (Action) remembered;
                            boolean labelChanged = composer2.changed(stringResourceWithArgs3);
                            Object remembered2 = composer2.rememberedValue();
                            if (labelChanged || remembered2 == empty) {
                                remembered2 = new PropertyApplier(stringResourceWithArgs3, 6);
                                composer2.updateRememberedValue(remembered2);
                            }
                            SizeModifiers.textButton(action2, ChainUtils.semantics(modifierCompanion, false, (Function1) remembered2), false, null, null, null, ComposableLambdas.composableLambda(-1985278903, new RowContent(speedListState3, 2), composer2), composer2, 805306368, 508);
                            // Closes the row node that was opened before the drive icon.
                            composer2.end(true);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
                case 3: {
                    SpeedListState speedListState4 = (SpeedListState) obj6;
                    ColorValue2 painter = (ColorValue2) obj5;
                    String str3 = (String) obj7;
                    RowScope composeScope4 = (RowScope) obj;
                    Composer composer4 = (Composer) obj2;
                    int intValue6 = ((Integer) obj3).intValue();
                    composeScope4.getClass();
                    if (composer4.shouldExecute(1 & intValue6, (intValue6 & 17) != 16)) {
                        long j5 = speedListState4.mutedColor;
                        // The captured string is the icon's description, and the icon is drawn at
                        // 20 by 20, tinted with the muted colour.
                        Icon.draw(painter, str3, Padding.size(modifierCompanion, 20.0f), j5, composer4, 384, 0);
                    } else {
                        composer4.skipToGroupEnd();
                    }
                    return unit;
                }
                case 4: {
                    // Inputs for the checks list: the check lines, the colour state and the
                    // conversion mode whose display name goes into every check text.
                    Iterable iterable3 = (List) obj5;
                    SpeedListState speedListState5 = (SpeedListState) obj6;
                    ConvertMode convertMode = (ConvertMode) obj7;
                    ComposeScope composeScope5 = (ComposeScope) obj;
                    Composer composer5 = (Composer) obj2;
                    int intValue7 = ((Integer) obj3).intValue();
                    composeScope5.getClass();
                    if (composer5.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                        String stringResource4 = StringResources.stringResource(R.string.convert_checks, composer5);
                        Modifier2 m3 = SizeModifiers.paddingEdgesDefault(modifierCompanion, 0.0f, 12.0f, 0.0f, 6.0f, 5);
                        TextLayoutInput textLayoutInput5 = TextStyles.Label;
                        // j6 first colours the heading with the label colour, and inside the loop
                        // it is reassigned for each line's text; j7 holds the error colour used
                        // for both a failed icon and a failed text.
                        long j6 = speedListState5.labelColor;
                        long j7 = speedListState5.errorColor;
                        Text.TextComposable(stringResource4, m3, j6, 0L, 0L, null, 0L, 0, false, 0, 0, textLayoutInput5, composer5, 48, 0, 131064);
                        for (CheckLine checkLine : (Iterable<CheckLine>) iterable3) {
                            ChecksumUtils.divider(null, 0.0f, speedListState5.dividerColor, composer5, 0);
                            Modifier2 m4 = SizeModifiers.paddingHVDefault(modifierCompanion, 0.0f, 10.0f, 1);
                            Measure rowPolicy = RememberState.measurePolicy(new Dp(12.0f, new Assertions(4)), GoogleSignatureChecker.Top, composer5, 6);
                            int hashCode = Long.hashCode(composer5.compoundKeyHash);
                            Ref l3 = composer5.currentLocals();
                            Modifier2 e4 = ComposeScreens.materializeModifier(composer5, m4);
                            GroupHolder.Instance.getClass();
                            composer5.startNode();
                            if (composer5.inserting) {
                                composer5.createNode(compositionDefaults);
                            } else {
                                composer5.useNode();
                            }
                            StorageUtilsKt.updateComposerValue(JobKeys.FACTORY_12, composer5, rowPolicy);
                            StorageUtilsKt.updateComposerValue(JobKeys.FACTORY_11, composer5, l3);
                            StorageUtilsKt.updateComposerValue(JobKeys.FACTORY_13, composer5, Integer.valueOf(hashCode));
                            StorageUtilsKt.applyInit(composer5);
                            StorageUtilsKt.updateComposerValue(JobKeys.FACTORY_10, composer5, e4);
                            // passed is tri-state: TRUE gives the check icon in the success
                            // colour, FALSE the error icon in the error colour, and null the
                            // pending icon in the label colour. A non-null Boolean always equals
                            // TRUE or FALSE, so the noWhenBranchMatched guard is not reached for
                            // it.
                            Boolean bool = checkLine.passed;
                            Pair iconAndColor;
                            if (Equality.areEqual(bool, Boolean.TRUE)) {
                                iconAndColor = new Pair(ColorPalette.CheckIcon, new ColorCodec(speedListState5.successColor));
                            } else if (Equality.areEqual(bool, Boolean.FALSE)) {
                                iconAndColor = new Pair(ColorPalette.ErrorIcon, new ColorCodec(j7));
                            } else {
                                if (bool != null) {
                                    Assertions.noWhenBranchMatched();
                                    return null;
                                }
                                iconAndColor = new Pair(ColorPalette.PendingIcon, new ColorCodec(speedListState5.labelColor));
                            }
                            ColorValue2 painter2 = (ColorValue2) iconAndColor.first;
                            long j8 = ((ColorCodec) iconAndColor.second).value;
                            Modifier2 f = Padding.size(SizeModifiers.paddingEdgesDefault(modifierCompanion, 0.0f, 1.0f, 0.0f, 0.0f, 13), 18.0f);
                            Icon.draw(painter2, null, f, j8, composer5, 432, 0);
                            int textRes;
                            // A declined flush overrides the kind and the result: the declined
                            // text is used whatever passed holds.
                            if (checkLine.flushDeclined) {
                                textRes = R.string.check_flush_declined;
                            } else {
                                // ok, failed and skipped texts for the kind of check
                                int ordinal = checkLine.kind.ordinal();
                                BlockEntry texts;
                                // Ordinals 0 to 3 select the table, boot area, volume and flush
                                // texts, each as ok, failed and skipped; any other ordinal ends in
                                // noWhenBranchMatched and returns null.
                                if (ordinal == 0) {
                                    texts = Tuples.tripleOf(R.string.check_table_ok, R.string.check_table_failed,
                                            R.string.check_table_skipped);
                                } else if (ordinal == 1) {
                                    texts = Tuples.tripleOf(R.string.check_boot_area_ok, R.string.check_boot_area_failed,
                                            R.string.check_boot_area_skipped);
                                } else if (ordinal == 2) {
                                    texts = Tuples.tripleOf(R.string.check_volume_ok, R.string.check_volume_failed,
                                            R.string.check_volume_skipped);
                                } else if (ordinal == 3) {
                                    texts = Tuples.tripleOf(R.string.check_flush_ok, R.string.check_flush_failed,
                                            R.string.check_flush_skipped);
                                } else {
                                    Assertions.noWhenBranchMatched();
                                    return null;
                                }
                                int okRes = ((Number) texts.first).intValue();
                                int failedRes = ((Number) texts.second).intValue();
                                // textRes starts as the skipped text and becomes the ok text for
                                // TRUE or the failed text for FALSE, while null keeps skipped.
                                // Example: ordinal 2 with passed FALSE gives check_volume_failed.
                                textRes = ((Number) texts.third).intValue();
                                if (Equality.areEqual(bool, Boolean.TRUE)) {
                                    textRes = okRes;
                                } else if (Equality.areEqual(bool, Boolean.FALSE)) {
                                    textRes = failedRes;
                                } else if (bool != null) {
                                    Assertions.noWhenBranchMatched();
                                    return null;
                                }
                            }
                            // The display name is the single format argument for every check text,
                            // the declined text included.
                            Object[] objArr2 = {convertMode.displayName};
                            String checkText = StringResources.stringResourceWithArgs(textRes, objArr2, composer5);
                            TextLayoutInput textLayoutInput6 = ((ThemeValues) composer5.consume(ThemeColors.LocalThemeValues)).bodyStyle;
                            long j9 = speedListState5.textColor;
                            // The text colour follows the same three states as the icon: normal
                            // text colour for TRUE, the error colour for FALSE and the muted
                            // colour for null.
                            if (Equality.areEqual(bool, Boolean.TRUE)) {
                                j6 = j9;
                            } else if (Equality.areEqual(bool, Boolean.FALSE)) {
                                j6 = j7;
                            } else if (bool == null) {
                                j6 = speedListState5.mutedColor;
                            } else {
                                Assertions.noWhenBranchMatched();
                                return null;
                            }
                            Text.TextComposable(checkText, (Modifier2) null, j6, 0L, 0L, (PlaceableKt) null, 0L, 0, false, 0, 0, textLayoutInput6, composer5, 0, 0, 131066);
                            // Closes the row node for this check line.
                            composer5.end(true);
                        }
                    } else {
                        composer5.skipToGroupEnd();
                    }
                    return unit;
                }
                case 5: {
                    // Inputs: the MIME type, the requested name and the parent path, then the
                    // session, the creator and the parent document.
                    String mimeType = (String) obj6;
                    String name = (String) obj5;
                    String parentPath = (String) obj7;
                    MountedVolume session = (MountedVolume) obj;
                    DocumentCreator creator = new DocumentCreator(session);
                    DocumentRef parent = (DocumentRef) obj3;
                    session.getClass();
                    creator.getClass();
                    parent.getClass();
                    // Only this exact MIME type creates a directory; every other type creates a
                    // file.
                    boolean isDirectory = mimeType.equals("vnd.android.document/directory");
                    String parentId = parent.documentId;
                    CreateResult result;
                    if (isDirectory) {
                        result = creator.createDirectory(parentId, name);
                    } else {
                        result = creator.createFile(parentId, name);
                    }
                    // Only an AlreadyExists result leads to a retry; any other failure goes
                    // straight to the error result.
                    if (result instanceof AlreadyExists) {
                        ListingResult listing = session.cache.listing(parentId);
                        ListingLoaded loaded;
                        // Existing names come only from the session cache; if the parent's listing
                        // is not loaded there, the set stays null and no other name is tried.
                        if (listing instanceof ListingLoaded) {
                            loaded = (ListingLoaded) listing;
                        } else {
                            loaded = null;
                        }
                        List entries;
                        Set existing;
                        if (loaded != null && (entries = (List) loaded.entries) != null) {
                            // Names are lowered with Locale.ROOT, so the clash test is
                            // case-insensitive and does not change with the device locale.
                            ArrayList lowered = new ArrayList<>(ComposeScreens.collectionSizeOrDefault(entries, 10));
                            for (GlyphInfo entry : (Iterable<GlyphInfo>) entries) {
                                lowered.add(entry.name.toLowerCase(Locale.ROOT));
                            }
                            existing = CollectionHelpers.toSet(lowered);
                        } else {
                            existing = null;
                        }
                        // The name is taken: try "name (n).ext" for n from 1 to 999
                        String uniqueName = null;
                        // A retry needs the cache to show the clash as well; if the requested name
                        // is missing from the cached listing, the AlreadyExists result stands.
                        if (existing != null && existing.contains(name.toLowerCase(Locale.ROOT))) {
                            // Directory names are never split. For a file, a dot at index 0, as in
                            // .hidden, is not taken as an extension, so the whole name becomes the
                            // base.
                            int dot = isDirectory ? -1 : StringHelpers.lastDotIndex(name);
                            String base;
                            String extension;
                            if (dot > 0) {
                                base = name.substring(0, dot);
                                extension = name.substring(dot);
                            } else {
                                base = name;
                                extension = "";
                            }
                            // Candidates are checked against the cached names only, and the first
                            // free one is used. Example: with photo.jpg and photo (1).jpg listed,
                            // the request for photo.jpg becomes photo (2).jpg.
                            Iterator iterator = new IntStepRange(1, 999, 1).iterator();
                            while (iterator.hasNext()) {
                                String candidate = base + " (" + ((Integer) iterator.next()).intValue() + ")" + extension;
                                if (!existing.contains(candidate.toLowerCase(Locale.ROOT))) {
                                    uniqueName = candidate;
                                    break;
                                }
                            }
                        }
                        // There is a single retry, and its result replaces the first whatever it
                        // is; if every candidate was taken, uniqueName stays null and
                        // AlreadyExists is reported.
                        if (uniqueName != null) {
                            result = isDirectory ? creator.createDirectory(parentId, uniqueName) : creator.createFile(parentId, uniqueName);
                        }
                    }
                    // On success the new document's URI is built from the session root and the
                    // returned document id and paired with a one-element list holding the parent
                    // path; any other result becomes an error naming the file and the parent path.
                    return result instanceof Created
                            ? new SuccessResult(new ChangeSet(new DocumentRef(session.volumeKey, ((Created) result).documentId).toDocumentId(), ComposeScreens.singletonListOf(parentPath)))
                            : SizeModifiers.errorResult("create \"" + name + "\" in " + parentPath, result);
                }
                case 6: {
                    // Builds a new MFT record; data that does not fit the record goes to newly allocated clusters
                    NtfsWriter ntfsWriter = (NtfsWriter) obj6;
                    // Inputs: the writer, the new entry's name and its data bytes, then the MFT
                    // slot being filled, the parent directory's record and a sequence value that
                    // goes into both the standard-information and the file-name attribute.
                    String s = (String) obj5;
                    byte[] bArr = (byte[]) obj7;
                    MftSlot txn = (MftSlot) obj;
                    NtfsFileRecord parentFile = (NtfsFileRecord) obj2;
                    long newMftSequence = ((Long) obj3).longValue();
                    txn.getClass();
                    parentFile.getClass();
                    int parentIndex = ntfsWriter.recordIndexOf(parentFile, false);
                    Mft mft = ntfsWriter.mft;
                    NtfsBootSector boot = ntfsWriter.bootSector();
                    int sequence = txn.sequenceNumber;
                    // The sequence number advances by one and wraps from 65535 to 1, so it never
                    // becomes 0; for example 7 becomes 8.
                    int nextSequence = sequence >= 65535 ? 1 : sequence + 1;
                    long clusterSize = boot.clusterSize;
                    byte[] standardInfo = NtfsRecords.residentAttribute(16, 28, null, NtfsRecords.standardInformation(32, parentIndex, newMftSequence));
                    // In the resident case the size recorded in the name attribute is the data
                    // length rounded up to a multiple of 8; for example 13 bytes gives 16.
                    long dataSize = NtfsRecords.alignUp(bArr.length, 8);
                    byte[] dataAttribute = NtfsRecords.residentAttribute(128, 28, null, bArr);
                    List runList;
                    // fitsInRecord tests the standard information, the name and the resident data
                    // together; only when they overflow the record does the data move out to
                    // clusters.
                    if (!FileNames.fitsInRecord(standardInfo, s, boot, dataAttribute)) {
                        // clusters comes from a ceiling division of the byte length by the cluster
                        // size; allocate returns (start, length) pairs, or null when the bitmap
                        // cannot supply that many, and null becomes an out-of-space error.
                        long clusters = HashingUtils.ceilDiv(bArr.length, clusterSize, 1L, clusterSize);
                        runList = mft.bitmap().allocate(64, clusters, -1L);
                        if (runList == null) {
                            throw mft.bitmap().outOfSpace(clusters, clusters + " clusters");
                        }
                        // The allocated size counts whole clusters, so 3 clusters of 4096 bytes
                        // give 12288, while the initialized size and the length passed below keep
                        // the real byte count.
                        dataSize = clusters * clusterSize;
                        ArrayList runs = new ArrayList<>(ComposeScreens.collectionSizeOrDefault(runList, 10));
                        for (Pair pair : (List<Pair>) runList) {
                            long start = ((Number) pair.first).longValue();
                            long length = ((Number) pair.second).longValue();
                            // Each pair is turned round: the run takes its length first and its
                            // start cluster second.
                            runs.add(new ClusterRun2(length, Long.valueOf(start)));
                        }
                        long initSize = bArr.length;
                        int length = bArr.length;
                        // clusters - 1 is the index of the last allocated cluster when counting
                        // from 0, and 0 is passed alongside it.
                        NonResidentStream stream = new NonResidentStream(runs, dataSize, initSize, length, clusters - 1L, 0L);
                        dataAttribute = NtfsRecords.nonResidentAttribute(128, stream, null, 0, null, 28);
                        // A fragmented allocation makes the run list longer, so the non-resident
                        // form is checked again; if even that overflows the record, creation
                        // fails.
                        if (!FileNames.fitsInRecord(standardInfo, s, boot, dataAttribute)) {
                            Logger2.fail("the free space is in too many pieces");
                            return null;
                        }
                    } else {
                        // Resident data allocates no clusters, so the returned run list is empty.
                        runList = EmptyList.INSTANCE;
                    }
                    NtfsRecords records = NtfsRecords.INSTANCE;
                    byte[][] parts = new byte[3][];
                    parts[0] = standardInfo;
                    long parentRecord = parentFile.recordNumber;
                    // The file-name attribute points to the parent through a reference built from
                    // the parent's sequence and record numbers and records dataSize and the real
                    // length; its bytes are also returned on their own.
                    byte[] fileName = NtfsRecords.fileNameAttribute(NtfsRecords.fileReference(parentFile.sequenceNumber, parentRecord), newMftSequence, new NameInfo(32, 0, dataSize, bArr.length, s));
                    parts[1] = NtfsRecords.residentAttribute(48, 20, null, fileName);
                    parts[2] = dataAttribute;
                    // Attributes are joined in the order standard information, file name, data;
                    // the header takes the slot's index and sequence number, and the record is
                    // built at the boot sector's record size with the advanced sequence number.
                    byte[] record = records.buildRecord(new RecordHeader((int) txn.index, txn.sequenceNumber, 1, 1), ComposeScreens.concat(parts), boot.recordSize, nextSequence);
                    // Fixups are applied to the built record together with the slot's buffer
                    // before the result is returned.
                    NtfsRecords.applyFixups(txn.buffer, 8, record);
                    return new CreatedRecord(txn, record, fileName, runList);
                }
                case 7: {
                    SpeedListState speedListState6 = (SpeedListState) obj6;
                    String str4 = (String) obj5;
                    String str5 = (String) obj7;
                    ComposeScope composeScope6 = (ComposeScope) obj;
                    Composer composer6 = (Composer) obj2;
                    int intValue8 = ((Integer) obj3).intValue();
                    composeScope6.getClass();
                    if (composer6.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                        // Two stacked lines: the first string in body style and text colour, the
                        // second in small style and muted colour.
                        Text.TextComposable(str4, (Modifier2) null, speedListState6.textColor, 0L, 0L, (PlaceableKt) null, 0L, 0, false, 0, 0, ((ThemeValues) composer6.consume(ThemeColors.LocalThemeValues)).bodyStyle, composer6, 0, 0, 131066);
                        Text.TextComposable(str5, (Modifier2) null, speedListState6.mutedColor, 0L, 0L, (PlaceableKt) null, 0L, 0, false, 0, 0, ((ThemeValues) composer6.consume(ThemeColors.LocalThemeValues)).smallStyle, composer6, 0, 0, 131066);
                    } else {
                        composer6.skipToGroupEnd();
                    }
                    return unit;
                }
                default: {
                    // Settings screen: the appearance and drives sections always show, and the
                    // writing and pro sections depend on the ownership state and the connected
                    // drives.
                    SettingsUiState state2 = (SettingsUiState) obj6;
                    ItemContainer itemContainer = (ItemContainer) obj5;
                    SettingsDeps settingsDeps = (SettingsDeps) obj7;
                    ComposeScope composeScope7 = (ComposeScope) obj;
                    Composer composer7 = (Composer) obj2;
                    int intValue10 = ((Integer) obj3).intValue();
                    composeScope7.getClass();
                    if (composer7.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                        Checks.composeAppearanceSection(state2, (Function1) itemContainer.callback, composer7, 0);
                        Checks.composeDrivesSection(state2, itemContainer, composer7, 0);
                        OwnershipState ownership = settingsDeps.ownership;
                        List connected = settingsDeps.drives;
                        // The writing section shows when ownership is Owned or at least one drive
                        // is connected; the else branch opens an empty group under its own key, so
                        // each branch keeps its own group.
                        if (ownership == OwnershipState.Owned || !connected.isEmpty()) {
                            composer7.startReplaceGroup(-162534333);
                            Checks.composeWritingSection(connected, settingsDeps.onForget, composer7, 0);
                            composer7.end(false);
                        } else {
                            composer7.startReplaceGroup(-162464180);
                            composer7.end(false);
                        }
                        // The pro section shows for any ownership other than None and is told
                        // whether it is Owned; both branches share the single end(false) below.
                        if (ownership != OwnershipState.None) {
                            composer7.startReplaceGroup(-2083449410);
                            Checks.composeProSection(ownership == OwnershipState.Owned, settingsDeps.onUpgrade, composer7, 0);
                        } else {
                            composer7.startReplaceGroup(-162353076);
                        }
                        composer7.end(false);
                        Checks.composeAboutSection(itemContainer, composer7, 0);
                        // The trailing group is always empty, so each run emits the same group at
                        // the end of the screen.
                        composer7.startReplaceGroup(-162295479);
                        composer7.end(false);
                    } else {
                        composer7.skipToGroupEnd();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * General constructor; note the argument order second, third, first, against the fields as
     * invoke reads them.
     */
    public ScreenLambda(Object second, Object third, Object first, int tag) {
        this.tag = tag;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Fixes the tag at 1, the remembered-drives list, taking the list, the colour state and the
     * forget callback.
     */
    public ScreenLambda(List third, SpeedListState second, Function1 first) {
        this.tag = 1;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    // Rethrows checked exceptions that the overridden method does not declare
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
