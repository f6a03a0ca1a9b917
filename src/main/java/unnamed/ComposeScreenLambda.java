/*
 * Implements a single three-argument callable whose behaviour is chosen by an integer kind. Two
 * objects are captured at construction, and the meaning of the three call arguments differs per
 * kind. Most kinds are composable bodies that take a composer in p1 and a change mask in p2, then
 * either emit layout nodes (boxes, rows, columns, icons, text, settings rows) or skip their group.
 * Kinds 4 and 5 check and
 * run volume deletes against a store, kind 7 builds an NTFS file record with a $I30 index root,
 * and kind 12 resolves a font onto a text span. Every throwable is rethrown unchanged through a
 * generic helper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.format.Formatter;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.ralsafen.ntfsforge.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Shared three-argument body; {@link #kind} selects which composable or action runs.
 */
public final class ComposeScreenLambda implements Cancellable {
    /**
     * Chooses the branch in invoke (kinds 0, 2 and 8 are not in this build), and any other value
     * throws.
     */
    public final int kind;
    /**
     * First captured value, cast without checking to a type that depends on kind. For example, it
     * is the writer for kind 7, the display path for kind 5 and the
     * spannable for kind 12.
     */
    public final Object first;
    /**
     * Second captured value, also cast per kind in invoke. It is the
     * file name for kind 7 and the span context for kind 12, and kind 5 never reads it.
     */
    public final Object second;

    public ComposeScreenLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Composable kinds read the composer from p1 and the change mask from p2 and ignore p0. Kinds
     * 4, 5, 7 and 12 treat the arguments as plain inputs. Passing an argument of the wrong type
     * for the kind fails with ClassCastException, which the catch below passes on.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Checked exceptions thrown below (ReadFailureException) are passed on unchanged.
        try {
            // These values are read once before the switch. allSynthesis is only the synthesis
            // fallback for kind 12. zero serves as the style fallback there and as the second
            // operand of the condition in kind 6.
            int kind = this.kind;
            int allSynthesis = 65535;
            NodeFactory nodeFactory = UiNode.FACTORY;
            BaseModifier base = BaseModifier.INSTANCE;
            // This is the sentinel that rememberedValue returns for a slot not yet filled. Every
            // remember block below compares against it by identity and stores a fresh value only
            // on that first pass.
            EmptyValue empty = ComposerEmpty.Empty;
            UnitValue unit = UnitValue.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            int zero = 0;
            switch (kind) {
                case 1:
                    {
                        String text = (String) first;
                        ImageVectorStorage icon = (ImageVectorStorage) second;
                        Composer composer = (Composer) p1;
                        int changed = (Integer) p2;
                        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                            // Kind 1 draws the text beside the icon, using the title style read
                            // from the theme local at composition time.
                            LabelViews.labeledIcon(text, icon, ((ThemeValues) composer.consume(ThemeColors.LOCAL)).titleStyle, composer, 0);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 3:
                    {
                        SpeedListState colors = (SpeedListState) first;
                        DriveItem item = (DriveItem) second;
                        Composer composer = (Composer) p1;
                        int changed = (Integer) p2;
                        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                            // The semantics transform is created once and reused. It is passed
                            // with true to semantics on the base modifier to form the row's
                            // modifier.
                            Object semanticsValue = composer.rememberedValue();
                            if (semanticsValue == empty) {
                                semanticsValue = new Diagnostics(26);
                                composer.updateRememberedValue(semanticsValue);
                            }
                            ChainableModifier rowModifier = SemanticsUtils.semantics(base, true, (Transform) semanticsValue);
                            LambdaSwitch rowSpacing = new LambdaSwitch(4);
                            // A row whose children are spaced 14 apart and centred vertically:
                            // first the icon box, then the text column.
                            RowPolicy rowPolicy = RowLayout.rowPolicy(new SpacedAlignedArrangement(14.0F, rowSpacing), Alignments.centerVertically, composer, 54);
                            int hashCode = Long.hashCode(composer.compositionId);
                            Object locals = composer.nextRef();
                            ChainableModifier rowMaterialized = UiHelpers.materializeModifier(composer, rowModifier);
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                            StateUtils.set(setMeasurePolicy, composer, rowPolicy);
                            NodeSetter setLocals = NodeSetters.setLocals;
                            StateUtils.set(setLocals, composer, locals);
                            Integer hash = hashCode;
                            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
                            StateUtils.set(setHash, composer, hash);
                            StateUtils.applyHash(composer);
                            NodeSetter setModifier = NodeSetters.setModifier;
                            StateUtils.set(setModifier, composer, rowMaterialized);
                            // A 44-unit circular box with colors.iconBackground at 10% alpha as
                            // its background. It holds a 24-unit icon tinted with colors.iconTint.
                            ChainableModifier iconBox = Backgrounds.background(Sizing.size(base, 44.0F), ColorMath.withAlpha(0.1F, colors.iconBackground), ShapeConstants.circle);
                            BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.center, false);
                            int boxHash = Long.hashCode(composer.compositionId);
                            Object boxLocals = composer.nextRef();
                            ChainableModifier boxModifier = UiHelpers.materializeModifier(composer, iconBox);
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StateUtils.set(setMeasurePolicy, composer, boxPolicy);
                            StateUtils.set(setLocals, composer, boxLocals);
                            Formatter2.setCompositeHash(boxHash, composer, setHash, composer);
                            StateUtils.set(setModifier, composer, boxModifier);
                            ImageVectorStorage icon = ColorPalette.iconPrimary;
                            long tint = colors.iconTint;
                            IconView.draw(icon, null, Sizing.size(base, 24.0F), tint, composer, 432, 0);
                            // Closes the icon box. The column below opens as the row's second
                            // child.
                            composer.endGroup(true);
                            LambdaSwitch columnSpacing = new LambdaSwitch(4);
                            // A start-aligned column with 3 spacing that holds the label line and
                            // the summary line.
                            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(new SpacedAlignedArrangement(3.0F, columnSpacing), Alignments.start, composer, 6);
                            int columnHash = Long.hashCode(composer.compositionId);
                            Object columnLocals = composer.nextRef();
                            ChainableModifier columnModifier = UiHelpers.materializeModifier(composer, base);
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StateUtils.set(setMeasurePolicy, composer, columnPolicy);
                            StateUtils.set(setLocals, composer, columnLocals);
                            Formatter2.setCompositeHash(columnHash, composer, setHash, composer);
                            StateUtils.set(setModifier, composer, columnModifier);
                            String label = item.label;
                            LocalKey themeKey = ThemeColors.LOCAL;
                            TypeStyle titleStyle = ((ThemeValues) composer.consume(themeKey)).titleStyle;
                            TextLabels.draw(label, null, colors.primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                            // The summary's string resource is chosen from the item's file-system
                            // kind. It receives two arguments: sizeBytes formatted by Android's
                            // Formatter.formatFileSize using the composition's Context, then
                            // item.detail.
                            int formatRes = FsKinds.of(item.fileSystem).formatRes;
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = Formatter.formatFileSize((Context) composer.consume(LocalKeys.LocalContext), item.sizeBytes);
                            formatArgs[1] = item.detail;
                            String summary = StringRes.formattedString(formatRes, formatArgs, composer);
                            TypeStyle captionStyle = ((ThemeValues) composer.consume(themeKey)).captionStyle;
                            TextLabels.draw(summary, null, colors.tertiaryText, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                            // The first endGroup closes the column and the second closes the row,
                            // in reverse order of opening.
                            composer.endGroup(true);
                            composer.endGroup(true);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 4:
                    {
                        // In kind 4, every token must parse into a DocumentRef before the store is
                        // touched. The first token that fails to parse returns an ErrorResult
                        // carrying that token, and no listing happens. An empty token list still
                        // calls listEntries, with no ids.
                        Iterable tokens = (List) first;
                        String displayPath = (String) second;
                        VolumeStore store = (VolumeStore) p1;
                        DocumentRef parent = (DocumentRef) p2;
                        // The capacity comes from collectionSizeOrDefault, with 10 as its fallback
                        // argument.
                        int size = UiHelpers.collectionSizeOrDefault(tokens, 10);
                        ArrayList ids = new ArrayList<>(size);
                        Object result;
                        for (String token : (Iterable<String>) tokens) {
                            Holder parser = DocumentRef.parser;
                            DocumentRef ref = RuntimeHelpers.parseToken(token);
                            if (ref == null) {
                                result = new VolumeFailure(token);
                                return result;
                            }
                            String key = ref.key;
                            ids.add(new DocumentId(key));
                        }
                        // All collected ids go to listEntries with the parent's key in one call. A
                        // NullExpr outcome maps to success TRUE and an IntExpr to success FALSE.
                        // Anything else becomes a failure labelled "delete in " plus displayPath.
                        ExprNode outcome = store.listEntries(parent.key, ids);
                        if (outcome instanceof NullExpr) {
                            Boolean value = Boolean.TRUE;
                            result = new SuccessResult(value);
                        } else if (outcome instanceof IntExpr) {
                            Boolean value = Boolean.FALSE;
                            result = new SuccessResult(value);
                        } else {
                            result = ByteReader.failureFor("delete in " + displayPath, outcome);
                        }
                        return result;
                    }
                case 5:
                    {
                        String displayPath = (String) first;
                        MountedVolume session = (MountedVolume) p0;
                        VolumeStore store = (VolumeStore) p1;
                        DocumentRef parent = (DocumentRef) p2;
                        // In kind 5, a parent whose id is already in pendingDeletes is rejected as
                        // "<path> is being deleted" before the store is opened. The lookup builds
                        // a new DocumentId, so it relies on DocumentId equality, not identity.
                        HashSet pendingDeletes = session.pendingDeletes;
                        String key = parent.key;
                        Object result;
                        if (pendingDeletes.contains(new PathKey(key))) {
                            String message = displayPath.concat(" is being deleted");
                            result = new VolumeFailure(message);
                        } else {
                            // Only a NumberPropertyValue result from openStream continues. A
                            // non-null value there is a reason string that blocks the delete,
                            // producing "delete <path>: it is <reason>". A null value means
                            // nothing blocks, so the children are listed. Any other stream result
                            // is turned into a failure by describeFailure.
                            PropertyValue stream = store.openStream(key, false);
                            VolumeResult childResult;
                            if (stream instanceof NumberPropertyValue) {
                                String blocker = (String) ((NumberPropertyValue) stream).value;
                                if (blocker != null) {
                                    String message = "delete " + displayPath + ": it is " + blocker;
                                    childResult = new VolumeFailure(message);
                                } else {
                                    childResult = VolumeManager.listChildren(session, displayPath, key);
                                }
                            } else {
                                childResult = ByteReader.describeFailure(displayPath, stream);
                            }
                            // On success, the session's pendingCount is raised before the child
                            // value is wrapped in a CheckPowerValue tied to the session. Both
                            // error types are returned exactly as received.
                            if (childResult instanceof SuccessResult) {
                                session.pendingOperations++;
                                Object value = ((SuccessResult) childResult).value;
                                Pair pending = new Pair(session, value);
                                result = new SuccessResult(pending);
                            } else if (childResult instanceof FailedResult) {
                                result = childResult;
                            } else {
                                // Only SuccessResult, ErrorResult and ErrorMessageResult are
                                // expected from the branches above.
                                LambdaSwitch.unreachable();
                                result = null;
                            }
                        }
                        return result;
                    }
                case 6:
                    {
                        SpeedListState colors = (SpeedListState) first;
                        ActionCallback onOpen = (ActionCallback) second;
                        Composer composer = (Composer) p1;
                        int changed = (Integer) p2;
                        // Because zero is 0, this ternary reduces to the same (changed & 0x11) !=
                        // 16 test the other kinds use.
                        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                            VerticalBias centerVertically = Alignments.centerVertically;
                            LambdaSwitch titleSpacing = new LambdaSwitch(4);
                            // The title row places a 20-unit unlock icon tinted with
                            // colors.warning and the unlock title 10 apart. The title's
                            // FontScaleSpec(1.0F, true) is the only non-null second argument
                            // passed to TextLabels.draw in this method.
                            RowPolicy titlePolicy = RowLayout.rowPolicy(new SpacedAlignedArrangement(10.0F, titleSpacing), centerVertically, composer, 54);
                            int hashCode = Long.hashCode(composer.compositionId);
                            Object locals = composer.nextRef();
                            ChainableModifier titleModifier = UiHelpers.materializeModifier(composer, base);
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                            StateUtils.set(setMeasurePolicy, composer, titlePolicy);
                            NodeSetter setLocals = NodeSetters.setLocals;
                            StateUtils.set(setLocals, composer, locals);
                            Integer hash = hashCode;
                            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
                            StateUtils.set(setHash, composer, hash);
                            StateUtils.applyHash(composer);
                            NodeSetter setModifier = NodeSetters.setModifier;
                            StateUtils.set(setModifier, composer, titleModifier);
                            ImageVectorStorage unlockIcon = ColorPalette.unlockIcon;
                            long warning = colors.warning;
                            IconView.draw(unlockIcon, null, Sizing.size(base, 20.0F), warning, composer, 432, 0);
                            String title = StringRes.stringResource(R.string.drive_unlock_title, composer);
                            LocalKey themeKey = ThemeColors.LOCAL;
                            TypeStyle titleStyle = ((ThemeValues) composer.consume(themeKey)).titleStyle;
                            long primaryText = colors.primaryText;
                            TextLabels.draw(title, new FontScaleSpec(1.0F, true), primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
                            composer.endGroup(true);
                            // The offer text is emitted after the title row closes and before the
                            // action row opens, so it sits between the two rows in the caller's
                            // group.
                            String offer = StringRes.stringResource(R.string.drive_unlock_offer, composer);
                            TypeStyle bodyStyle = ((ThemeValues) composer.consume(themeKey)).bodyStyle;
                            TextLabels.draw(offer, null, colors.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                            LambdaSwitch actionSpacing = new LambdaSwitch(4);
                            // The action row, spaced 12 apart, holds the open button wired to
                            // onOpen and a caption. That caption uses TypeStyles.caption directly
                            // rather than the theme's captionStyle.
                            RowPolicy actionPolicy = RowLayout.rowPolicy(new SpacedAlignedArrangement(12.0F, actionSpacing), centerVertically, composer, 54);
                            int actionHash = Long.hashCode(composer.compositionId);
                            Object actionLocals = composer.nextRef();
                            ChainableModifier actionModifier = UiHelpers.materializeModifier(composer, base);
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StateUtils.set(setMeasurePolicy, composer, actionPolicy);
                            StateUtils.set(setLocals, composer, actionLocals);
                            Formatter2.setCompositeHash(actionHash, composer, setHash, composer);
                            StateUtils.set(setModifier, composer, actionModifier);
                            LabelViews.primaryButton(StringRes.stringResource(R.string.drive_unlock_open, composer), onOpen, null, false, composer, 0, 12);
                            String once = StringRes.stringResource(R.string.drive_unlock_once, composer);
                            TypeStyle captionStyle = TypeStyles.caption;
                            TextLabels.draw(once, null, colors.tertiaryText, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                            // Closes the action row. The title row was already closed by its own
                            // endGroup.
                            composer.endGroup(true);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 7:
                    {
                        // Kind 7 builds a new file record in slot under the given name, copying
                        // the index-root header from record. It throws when that root is missing
                        // and returns null when it is too short.
                        NtfsWriter writer = (NtfsWriter) first;
                        String name = (String) second;
                        MftSlot slot = (MftSlot) p0;
                        NtfsFileRecord record = (NtfsFileRecord) p1;
                        long timestamp = (Long) p2;
                        // The security id is taken from the source record and goes into the
                        // standard-info payload together with timestamp.
                        int securityId = writer.securityId(record, true);
                        NtfsBootSector geometry = writer.geometry();
                        int updateSequence = slot.updateSequence;
                        // The update sequence wraps from 65535 back to 1: for example, 7 becomes 8
                        // and 65535 becomes 1.
                        int nextSequence = updateSequence >= 65535 ? 1 : updateSequence + 1;
                        NtfsRecords records = NtfsRecords.INSTANCE;
                        // This is the resident attribute of type 16 around the standard-info
                        // payload. The file-name attribute below is type 48, and the index root is
                        // type 144, the same type looked up for $I30.
                        byte[] standardInfo = NtfsRecords.buildResidentAttribute(16, 28, null, NtfsRecords.buildStandardInfo(0, securityId, timestamp));
                        long recordNumber = record.recordNumber;
                        // The file-name payload references record through its sequenceNumber and
                        // recordNumber, is stamped with timestamp, and carries name inside
                        // NameInfo.
                        byte[] fileName = NtfsRecords.buildFileNameAttribute(NtfsRecords.fileReference(record.sequenceNumber, recordNumber), timestamp, new NameInfo(268435456, 0, 0L, 0L, name));
                        byte[] fileNameAttribute = NtfsRecords.buildResidentAttribute(48, 20, null, fileName);
                        byte[] signature = IndexRecordBuilder.INDEX_SIGNATURE;
                        // Only the first attribute matching "$I30" and type 144 is used, and it
                        // must be a ResourceEntry. Any other shape counts as missing and throws
                        // ReadFailureException naming the record number.
                        Object rootAttribute = ListHelpers.firstOrNull(record.findAttribute("$I30", 144));
                        ResourceEntry root;
                        if (rootAttribute instanceof ResourceEntry) {
                            root = (ResourceEntry) rootAttribute;
                        } else {
                            root = null;
                        }
                        if (root == null) {
                            String message = Messages.format(recordNumber, "record ", " has no resident $I30 root");
                            throw new ReadFailureException(message);
                        }
                        byte[] data = root.data;
                        IndexUpdate update;
                        // The header is read as three unsigned 4-byte values at offsets 0, 4 and
                        // 8, plus one byte at offset 12. Those reads need at least 13 bytes, and
                        // the check requires 16.
                        if (data.length >= 16) {
                            byte[][] attributes = new byte[3][];
                            attributes[0] = standardInfo;
                            attributes[1] = fileNameAttribute;
                            int attributeType = (int) ByteFields.readUnsigned(0, 4, false, data);
                            int collationRule = (int) ByteFields.readUnsigned(4, 4, false, data);
                            int indexBlockSize = (int) ByteFields.readUnsigned(8, 4, false, data);
                            // & 0xff keeps the byte unsigned, so a stored 0x80 reads as 128, not
                            // -128.
                            int clustersPerBlock = data[12] & 0xff;
                            IndexHeader header = new IndexHeader(attributeType, collationRule, indexBlockSize, clustersPerBlock);
                            DirectoryKind directoryKind = DirectoryKind.DEFAULT;
                            // Only the four copied header fields and DirectoryKind.DEFAULT are
                            // passed to build the new index buffer. The new root is therefore
                            // built from those values alone.
                            attributes[2] = NtfsRecords.buildResidentAttribute(144, 24, "$I30", IndexRecordBuilder.buildIndexBufferWithHeader(header, directoryKind));
                            int slotNumber = (int) slot.recordNumber;
                            int sequenceNumber = slot.sequenceNumber;
                            // Attributes are concatenated in the order standard info, file name,
                            // index root. They are then built into a record for the slot's number
                            // and sequence, at the volume's record size with the wrapped update
                            // sequence.
                            byte[] fixupBuffer = records.buildRecord(new RecordHeader(slotNumber, sequenceNumber, 3, 1), ComposeScreens.concat(attributes), geometry.recordBytes, nextSequence);
                            // The slot's logSequence is written into the built buffer with offset
                            // 8, before the buffer is handed to IndexUpdate.
                            NtfsRecords.writeAt(slot.logSequence, 8, fixupBuffer);
                            update = new IndexUpdate(slot, fixupBuffer, fileName, directoryKind);
                        } else {
                            // A short root is logged and yields null rather than an exception, so
                            // callers of this kind must handle a null update.
                            Logs.warn(Messages.format(recordNumber, "record ", "'s $I30 root is short"));
                            update = null;
                        }
                        return update;
                    }
                case 9:
                    {
                        String heading = (String) first;
                        String body = (String) second;
                        Composer composer = (Composer) p1;
                        int changed = (Integer) p2;
                        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                            // Kind 9 draws the heading and body through the shared title-and-body
                            // helper.
                            UiHelpers.drawTitleAndBody(heading, body, composer, 0);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 10:
                    {
                        SettingsUiState uiState = (SettingsUiState) first;
                        Transform settingsAction = (Transform) second;
                        Composer composer = (Composer) p1;
                        int changed = (Integer) p2;
                        // Kind 10 draws three setting rows, display mode, theme and language,
                        // separated by dividers. Each row's value text is a string resource chosen
                        // from the matching uiState field.
                        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                            ImageVectorStorage displayIcon = ColorPalette.displayIcon;
                            String displayTitle = StringRes.stringResource(R.string.settings_display_mode, composer);
                            String displayValue = StringRes.stringResource(StringRes.displayModeName(uiState.displayMode), composer);
                            // Each row keeps its own remembered SettingChangeAction with index 0,
                            // 1 or 2. It is rebuilt when settingsAction changes, so a new callback
                            // from the caller reaches all three rows.
                            boolean displayChanged = composer.changed(settingsAction);
                            Object displayAction = composer.rememberedValue();
                            if (displayChanged || displayAction == empty) {
                                displayAction = new SettingChangeAction(settingsAction, 0);
                                composer.updateRememberedValue(displayAction);
                            }
                            UiHelpers.drawSectionWithChild(displayIcon, displayTitle, displayValue, (ActionCallback) displayAction, false, 0L, composer, 0, 48);
                            UiHelpers.drawDivider(0, composer);
                            ImageVectorStorage themeIcon = ColorPalette.themeIcon;
                            String themeTitle = StringRes.stringResource(R.string.settings_theme, composer);
                            String themeValue = StringRes.stringResource(StringRes.themeName(uiState.theme), composer);
                            // changed is called again for the same settingsAction because each
                            // call is matched against its own slot. Dropping one would shift every
                            // later slot.
                            boolean themeChanged = composer.changed(settingsAction);
                            Object themeAction = composer.rememberedValue();
                            if (themeChanged || themeAction == empty) {
                                themeAction = new SettingChangeAction(settingsAction, 1);
                                composer.updateRememberedValue(themeAction);
                            }
                            UiHelpers.drawSectionWithChild(themeIcon, themeTitle, themeValue, (ActionCallback) themeAction, false, 0L, composer, 0, 48);
                            UiHelpers.drawDivider(0, composer);
                            ImageVectorStorage languageIcon = ColorPalette.languageIcon;
                            String languageTitle = StringRes.stringResource(R.string.settings_language, composer);
                            String languageValue = StringRes.stringResource(StringRes.languageName(uiState.language), composer);
                            boolean languageChanged = composer.changed(settingsAction);
                            Object languageAction = composer.rememberedValue();
                            if (languageChanged || languageAction == empty) {
                                languageAction = new SettingChangeAction(settingsAction, 2);
                                composer.updateRememberedValue(languageAction);
                            }
                            UiHelpers.drawSectionWithChild(languageIcon, languageTitle, languageValue, (ActionCallback) languageAction, false, 0L, composer, 0, 48);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 11:
                    {
                        SettingsUiState uiState = (SettingsUiState) first;
                        ItemContainer container = (ItemContainer) second;
                        Composer composer = (Composer) p1;
                        int changed = (Integer) p2;
                        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                            // Kind 11 draws two switch rows, vibrate and system partitions,
                            // separated by a divider. Each reads its checked state from uiState,
                            // and its toggle from container is cast to Transform.
                            UiHelpers.drawSwitchRow(ColorPalette.vibrateIcon, StringRes.stringResource(R.string.settings_vibrate_title, composer),
                                    StringRes.stringResource(R.string.settings_vibrate_body, composer), uiState.vibrate, (Transform) container.vibrateToggle, composer, 0);
                            UiHelpers.drawDivider(0, composer);
                            UiHelpers.drawSwitchRow(ColorPalette.iconPrimary, StringRes.stringResource(R.string.settings_system_partitions_title, composer),
                                    StringRes.stringResource(R.string.settings_system_partitions_body, composer), uiState.showSystemPartitions, (Transform) container.partitionsToggle, composer, 0);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 12:
                    {
                        Spannable spannable = (Spannable) first;
                        SpanContext spanContext = (SpanContext) second;
                        // Kind 12 resolves the span's font and applies it to spannable from start
                        // to end. p0 carries the style spec, while p1 and p2 carry the range.
                        SpanStyle span = (SpanStyle) p0;
                        int start = (Integer) p1;
                        int end = (Integer) p2;
                        Object family = span.fontFamily;
                        FontStyle weight = span.fontWeight;
                        // Missing parts fall back to WeightSpec.NORMAL, style 0 and synthesis
                        // 65535, so a span that sets only a family still resolves.
                        FontStyle resolvedWeight = weight == null ? FontStyle.NORMAL : weight;
                        FontStyleValue style = span.fontStyle;
                        int styleValue = style != null ? style.value : zero;
                        FontSynthesisValue synthesis = span.fontSynthesis;
                        int synthesisValue = synthesis != null ? synthesis.value : allSynthesis;
                        SpanOwner owner = (SpanOwner) spanContext.owner;
                        // The resolver and the retained chain both belong to the SpanContext's
                        // owner, so every span resolved through one context shares them.
                        ResolveResult resolved = owner.resolve(family, resolvedWeight, styleValue, synthesisValue);
                        Typeface typeface;
                        // An ImmutableResult already holds the final typeface. Any other result is
                        // pushed onto the head of owner.retained as a new TypefaceLink, and the
                        // value read from that new link is used.
                        if (!(resolved instanceof ReadyResult)) {
                            // Keep the pending result reachable until it has loaded.
                            TypefaceLink previous = owner.retained;
                            Object value = (owner.retained = new TypefaceLink(resolved, previous)).value;
                            typeface = (Typeface) value;
                        } else {
                            Object value = ((ReadyResult) resolved).value;
                            typeface = (Typeface) value;
                        }
                        // The typeface is wrapped in a FontSpan and attached over start to end.
                        spannable.setSpan(new FontSpan(1, typeface), start, end, 33);
                        return unit;
                    }
                default:
                    throw new IllegalStateException("No body for kind " + kind);
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves invoke exactly as it was thrown, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the inferred type parameter lets a checked exception escape a method that
     * declares none. The RuntimeException return type only lets callers write throw rethrow(...),
     * since the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
