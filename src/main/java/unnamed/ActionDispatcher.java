/*
 * Bundles many unrelated one-argument callbacks into a single class. Each instance carries a kind
 * tag and three captured objects, and invoke switches on the tag to run the matching handler on
 * its argument. The handlers cover text-field value updates, click semantics, scroll consumption
 * checks, text highlight painting, context-menu building, layout placement, directory-entry
 * decoding, focus search, NTFS security-stream patching and record moves, saveable registration,
 * locale switching, cursor and editing commands, and USB event forwarding. The constructors fix
 * which slot holds which object, so a handler's casts only hold when the instance was built for
 * that kind. Two large handlers live in their own methods, and every throwable leaving invoke is
 * rethrown unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Each handler reads its captured state from first, second and third, and which slot holds what
 * differs per kind, so adding a kind means choosing a constructor and writing casts that match its
 * slot layout.
 */
public final class ActionDispatcher implements Transform {
    /**
     * Selects the branch in invoke; values 0 to 20 have their own cases, and any other value falls
     * into the USB event handler.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The first argument is stored in second and the second argument in first, while the third
     * goes to third; every case built through this constructor casts its slots against that
     * layout.
     */
    public ActionDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
        this.third = obj3;
    }

    /**
     * Fixes kind 2, placing the node in second, the job in first and the session in third, which
     * is the layout case 2 reads.
     */
    public ActionDispatcher(ScrollableNode scrollableNode, ScrollConfig scrollConfig, CancellableJob job, ScrollSession session) {
        this.kind = 2;
        this.second = scrollableNode;
        this.first = job;
        this.third = session;
    }

    /**
     * Fixes kind 8, with the trigger value in first, the main placeables in second and the extra
     * placeables in third.
     */
    public ActionDispatcher(MutableValue mutableValue, ArrayList arrayList, List list, boolean flag) {
        this.kind = 8;
        this.first = mutableValue;
        this.second = arrayList;
        this.third = list;
    }

    /**
     * Fixes kind 18, with the helper that applies edit commands in first, the value callback in
     * second and the holder of the change listener in third.
     */
    public ActionDispatcher(AppStateHelper appStateHelper, InputCallback editorHost, Holder holder) {
        this.kind = 18;
        this.first = appStateHelper;
        this.second = editorHost;
        this.third = holder;
    }

    /**
     * Fixes kind 7; the callback goes to second and the config to third, not in parameter order.
     */
    public ActionDispatcher(Focusable focusable, Config config, Function1 callback) {
        this.kind = 7;
        this.first = focusable;
        this.third = config;
        this.second = callback;
    }

    /**
     * Each branch casts the captured slots and the argument to the types its kind expects, so a
     * wrongly built instance fails with ClassCastException, which the outer catch passes on
     * unchanged. Most branches return UnitValue.INSTANCE; kinds 7, 11, 12, 14 and 17 return a
     * computed value, and result stays null on a path only if a failure helper there returns
     * instead of throwing.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            Object result = null;
            UnitValue unit = UnitValue.INSTANCE;
            switch (this.kind) {
                case 0:
                    {
                        Function1 onTextChange = (Function1) this.second;
                        MutableValue valueState = (MutableValue) this.first;
                        MutableValue textState = (MutableValue) this.third;
                        TextFieldValue value = (TextFieldValue) obj;
                        // The full value, selection included, is always stored, even when only the
                        // selection changed.
                        valueState.setValue(value);
                        // The comparison must read textState before it is overwritten two steps
                        // later; if the order were swapped, unchanged would always be true and the
                        // callback would never fire. Example: text stays "ab" while the cursor
                        // moves, so the value is stored but onTextChange is not called.
                        boolean unchanged = Equality.areEqual((String) textState.getValue(), value.text.text);
                        AnnotatedText text = value.text;
                        textState.setValue(text.text);
                        if (!unchanged) {
                            onTextChange.invoke(text.text);
                        }
                        return unit;
                    }
                case 1:
                    {
                        String label = (String) this.second;
                        Scope scope = (Scope) this.first;
                        ClickTarget target = (ClickTarget) this.third;
                        Event2 sink = (Event2) obj;
                        // Clicking runs a PairTask built from the captured scope and target, and
                        // the label is attached to it through LabeledAction.
                        PairTask action = new PairTask(8, scope, target);
                        SemanticsKey[] properties = SemanticsKeys.properties;
                        sink.set(ActionKeys.clickAction, new LabeledAction(label, action));
                        return unit;
                    }
                case 2:
                    {
                        ScrollableNode node = (ScrollableNode) this.second;
                        CancellableJob job = (CancellableJob) this.first;
                        ScrollSession session = (ScrollSession) this.third;
                        // The argument is the scroll delta requested for this step, as a boxed
                        // Float.
                        float floatValue = (Float) obj;
                        float sign;
                        // The sign flips the delta when the node is not in its positive direction,
                        // and the same sign is applied again to the consumed amount so both values
                        // end up in the argument's orientation.
                        if (node.positiveDirection) {
                            sign = 1.0F;
                        } else {
                            sign = -1.0F;
                        }
                        float delta = sign * floatValue;
                        ScrollHandler handler = node.handler;
                        // The float delta becomes an offset through the node's handler, reversed
                        // if the handler requires it, and is then dispatched through the session's
                        // handler in its own scope.
                        long offset = handler.reverseIfNeeded(handler.toOffset(delta));
                        ScrollHandler sessionHandler = session.handler;
                        // The consumed offset goes back through the same reverse and float
                        // conversion before the sign is reapplied, so it can be compared directly
                        // with the requested amount.
                        float consumed = handler.toFloat(handler.reverseIfNeeded(
                                sessionHandler.dispatchScroll(sessionHandler.scope, offset, 1))) * sign;
                        // Example: a request of 10f with only 6f consumed gives 6 < 10, so the job
                        // is cancelled with a message quoting both values; a fully consumed step
                        // leaves the job running.
                        if (Math.abs(consumed) < Math.abs(floatValue)) {
                            String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                    + floatValue + ")";
                            CancellationException e = new CancellationException(message);
                            // Sets the cause to null, so the cancellation carries no chained
                            // cause.
                            e.initCause(null);
                            job.cancel(e);
                        }
                        return unit;
                    }
                case 3:
                    {
                        TextLayoutState state = (TextLayoutState) this.second;
                        // The captured value's selection is drawn only when neither the primary
                        // nor the secondary range is active.
                        long selection = ((TextFieldValue) this.first).selection;
                        OffsetMapping mapping = (OffsetMapping) this.third;
                        DrawingScope drawingScope = (DrawingScope) obj;
                        // Without a layout result nothing is drawn, and the branch returns unit.
                        TextLayoutProxy layoutResult = state.layoutResult();
                        if (layoutResult != null) {
                            DrawCanvas canvas = drawingScope.getDrawContext().getCanvas();
                            // Both ranges are packed longs; Range.min, Range.max and
                            // Range.isCollapsed read their two ends.
                            long primary = ((Range) state.primaryRange.getValue()).packed;
                            long secondary = ((Range) state.secondaryRange.getValue()).packed;
                            TextLayoutResult layout = layoutResult.layout;
                            LayoutInput input = layout.input;
                            Paragraphs paragraphs = layout.paragraphs;
                            PaintHolder paint = state.highlightPaint;
                            long highlightColor = state.highlightColor;
                            // Only one highlight is drawn per pass, checked in the order primary,
                            // then secondary, then selection. Each range's ends go through mapping
                            // before the path is asked for, and a range whose mapped ends are
                            // equal draws nothing.
                            if (!Range.isCollapsed(primary)) {
                                paint.setColor(highlightColor);
                                int start = mapping.map(Range.min(primary));
                                int end = mapping.map(Range.max(primary));
                                if (start != end) {
                                    canvas.drawPath(layout.pathFor(start, end), paint);
                                }
                            } else if (!Range.isCollapsed(secondary)) {
                                // A style color equal to 16L is treated as absent and replaced by
                                // ColorValue.UNSPECIFIED.
                                long textColor = input.style.color();
                                ColorValue color = new ColorValue(textColor);
                                if (textColor == 16L) {
                                    color = null;
                                }
                                long baseColor;
                                if (color != null) {
                                    baseColor = color.value;
                                } else {
                                    baseColor = ColorValue.UNSPECIFIED;
                                }
                                // The secondary highlight uses the text color at a fifth of its
                                // own alpha; a fully opaque color gives an alpha of 0.2.
                                paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2F, baseColor));
                                int start = mapping.map(Range.min(secondary));
                                int end = mapping.map(Range.max(secondary));
                                if (start != end) {
                                    canvas.drawPath(layout.pathFor(start, end), paint);
                                }
                            } else if (!Range.isCollapsed(selection)) {
                                paint.setColor(highlightColor);
                                int start = mapping.map(Range.min(selection));
                                int end = mapping.map(Range.max(selection));
                                if (start != end) {
                                    canvas.drawPath(layout.pathFor(start, end), paint);
                                }
                            }
                            // The layout size is packed with width in the high 32 bits and height
                            // in the low 32 bits, and both are read here as ints.
                            long size = layout.size;
                            // clip only when the text overflows its layout bounds
                            boolean clip = ((int) (size >> 32) < paragraphs.width || paragraphs.exceededMaxLines
                                    || (int) (size & 0xffffffffL) < paragraphs.height) && input.overflow != 3;
                            // The canvas is saved only when clip is set, and both restores below
                            // test the same flag, so saves and restores stay paired on the normal
                            // path and on the failing one.
                            if (clip) {
                                long width = Float.floatToRawIntBits((int) (size >> 32));
                                // The clip bounds start at origin 0 and take their packed width
                                // and height from the layout size.
                                Bounds bounds = Rects.fromOffsetAndSize(0L,
                                        Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | width << 32);
                                canvas.save();
                                DrawCanvas.clipToBounds(canvas, bounds);
                            }
                            TextSpanStyle spanStyle = input.style.spanStyle;
                            ShadowStyle spanShadow = spanStyle.shadow;
                            Foreground foreground = spanStyle.foreground;
                            // Missing shadow, decoration and draw style fall back to NONE, NONE
                            // and fill, so the paint calls below never receive null for them.
                            ShadowStyle shadow = spanShadow == null ? ShadowStyle.NONE : spanShadow;
                            DecorationStyle spanDecoration = spanStyle.decoration;
                            DecorationStyle decoration = spanDecoration == null ? DecorationStyle.NONE : spanDecoration;
                            PaintStyle spanDrawStyle = spanStyle.drawStyle;
                            PaintStyle drawStyle = spanDrawStyle == null ? FillStyle.INSTANCE : spanDrawStyle;
                            try {
                                BrushFill brush = foreground.brush();
                                NoForeground none = NoForeground.INSTANCE;
                                // A foreground with a brush paints through paintWithBrush with the
                                // foreground's alpha, or full alpha when it is the NoForeground
                                // instance; otherwise paragraphs are painted with a plain color,
                                // which is UNSPECIFIED for NoForeground.
                                if (brush != null) {
                                    Paragraphs.paintWithBrush(paragraphs, canvas, brush,
                                            foreground != none ? foreground.alpha() : 1.0F, decoration, shadow, drawStyle);
                                } else {
                                    long color;
                                    if (foreground != none) {
                                        color = foreground.color();
                                    } else {
                                        color = ColorValue.UNSPECIFIED;
                                    }
                                    Paragraphs.paintWithColor(paragraphs, canvas, color, decoration, shadow, drawStyle);
                                }
                            } catch (Throwable th) {
                                if (clip) {
                                    canvas.restore();
                                }
                                throw th;
                            }
                            if (clip) {
                                canvas.restore();
                            }
                            return unit;
                        }
                        return unit;
                    }
                case 4:
                    {
                        MenuModel model = (MenuModel) this.second;
                        Context context = (Context) this.first;
                        MenuSession session = (MenuSession) this.third;
                        MenuBuilder builder = (MenuBuilder) obj;
                        // Items are visited in list order, so the builder receives entries in the
                        // same order as the model.
                        List items = model.items;
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                            ClientItem item = (ClientItem) items.get(index);
                            if (item instanceof MenuAction) {
                                MenuAction menuAction = (MenuAction) item;
                                TextLambda label = new TextLambda(11, menuAction);
                                KeyedLambda icon;
                                // An icon is built only when iconRes is nonzero; zero means the
                                // item has no icon.
                                if (menuAction.iconRes == 0) {
                                    icon = null;
                                } else {
                                    IconLambda content = new IconLambda(0, menuAction);
                                    icon = new KeyedLambda(-1930700965, true, content);
                                }
                                MenuBuilder.addItem(builder, label, icon, new PairTask(20, menuAction, session), 6);
                            } else if (item instanceof ActionItem) {
                                ActionItem actionItem = (ActionItem) item;
                                // Classification items need a context, and with a null context
                                // they are skipped and never added.
                                if (context != null) {
                                    int actionIndex = actionItem.actionIndex;
                                    TextClassification classification = actionItem.classification;
                                    Drawable drawable = actionItem.icon;
                                    // A negative actionIndex uses the classification as a whole
                                    // with a TaskRunner3 click; otherwise it selects one
                                    // RemoteAction from getActions(), and List.get throws if the
                                    // index is past the end.
                                    if (actionIndex < 0) {
                                        ActionLabel label = new ActionLabel(1, classification);
                                        KeyedLambda icon;
                                        if (drawable != null) {
                                            DrawableIcon content = new DrawableIcon(drawable, 0);
                                            icon = new KeyedLambda(-1123224187, true, content);
                                        } else {
                                            icon = null;
                                        }
                                        MenuBuilder.addItem(builder, label, icon, new TaskRunner3(7, context, classification), 6);
                                    } else {
                                        RemoteAction remoteAction = classification.getActions().get(actionIndex);
                                        ActionLabel label = new ActionLabel(2, remoteAction);
                                        KeyedLambda icon;
                                        if (drawable != null) {
                                            DrawableIcon content = new DrawableIcon(drawable, 1);
                                            icon = new KeyedLambda(1106162332, true, content);
                                        } else {
                                            icon = null;
                                        }
                                        MenuBuilder.addItem(builder, label, icon, new ActionTask(17, remoteAction), 6);
                                    }
                                }
                            } else if (item instanceof MenuSeparator) {
                                // Separators add the default divider, and item types other than
                                // these three are ignored.
                                builder.entries.add(Dividers.DEFAULT);
                            }
                        }
                        return unit;
                    }
                case 5:
                    {
                        IntrinsicScope measureScope = (LookaheadMeasureScope) this.second;
                        AnchoredNode node = (AnchoredNode) this.first;
                        PlaceableItem placeable = (PlaceableItem) this.third;
                        LayoutPlacer placer = (LayoutPlacer) obj;
                        // During lookahead the placement uses the anchor position of the target
                        // value, so the layout sees where the node will settle; otherwise it uses
                        // the current offset from requireOffset.
                        boolean lookingAhead = measureScope.isLookingAhead();
                        AnchoredState state = node.state;
                        float offset;
                        if (lookingAhead) {
                            offset = state.anchors().positionOf(node.state.targetValue.getValue());
                        } else {
                            offset = state.requireOffset();
                        }
                        Axis orientation = node.orientation;
                        // The offset moves the item only along the node's axis, and the other
                        // coordinate stays 0. Example: Horizontal with offset 12.6 places the item
                        // at (13, 0) after rounding.
                        float x = orientation == Axis.Horizontal ? offset : 0.0F;
                        float y = orientation != Axis.Vertical ? 0.0F : offset;
                        // directPlacement is true only around the place call and is reset right
                        // after it.
                        placer.directPlacement = true;
                        LayoutPlacer.place(placer, placeable, Numbers.roundToInt(x), Numbers.roundToInt(y));
                        placer.directPlacement = false;
                        return unit;
                    }
                case 6:
                    {
                        ArrayList files = (ArrayList) this.second;
                        FatVolume volume = (FatVolume) this.first;
                        DirBuffer buffer = (DirBuffer) this.third;
                        DirEntry entry = (DirEntry) obj;
                        // getClass() throws NullPointerException here, so a null entry fails
                        // before any decoding starts.
                        entry.getClass();
                        // Only file entries produce a FileInfo; every other entry type is passed
                        // over and leaves files unchanged.
                        if (entry instanceof FileDirEntry) {
                            FileDirEntry fileEntry = (FileDirEntry) entry;
                            int clusterSize = volume.clusterSize;
                            byte[] data = buffer.data;
                            List clusterOffsets = buffer.clusterOffsets;
                            int offset = fileEntry.offset;
                            String name = fileEntry.name;
                            String shortName = Numbers.readShortName(offset, data);
                            int attributes = fileEntry.attributes;
                            // Directories are always reported with size 0, whatever size their
                            // entry holds.
                            long size = fileEntry.isDirectory() ? 0L : fileEntry.size;
                            long firstCluster = fileEntry.firstCluster;
                            // The created timestamp is built from the 16-bit words at entry
                            // offsets 16 and 14 plus the byte at offset 13. The modified timestamp
                            // uses the words at 24 and 22 with 0 as the third part.
                            long created = Equality.toTimestamp(Numbers.readUInt16(offset + 16, data),
                                    Numbers.readUInt16(offset + 14, data), data[offset + 13]);
                            long modified = Equality.toTimestamp(Numbers.readUInt16(offset + 24, data),
                                    Numbers.readUInt16(offset + 22, data), (byte) 0);
                            long clusterOffset;
                            // When clusterOffsets is empty the entry offset is used unchanged with
                            // cluster offset 0. Otherwise it is split by cluster: with clusterSize
                            // 4096 and offset 8224, the third listed cluster offset is used with
                            // entry offset 32.
                            if (clusterOffsets.isEmpty()) {
                                clusterOffset = 0L;
                            } else {
                                clusterOffset = ((Number) clusterOffsets.get(offset / clusterSize)).longValue();
                            }
                            int entryOffset = clusterOffsets.isEmpty() ? offset : offset % clusterSize;
                            // The start cluster is read again from the raw bytes at the entry
                            // offset and stored in the location, next to the firstCluster the
                            // entry already holds.
                            int startCluster = Numbers.readStartCluster(offset, data);
                            EntryLocation location = new EntryLocation(entryOffset, startCluster, clusterOffset);
                            files.add(new FileInfo(name, shortName, attributes, size, firstCluster, created, modified, location));
                        }
                        return unit;
                    }
                case 7:
                    {
                        Focusable target = (Focusable) this.first;
                        Config config = (Config) this.third;
                        Function1 onFound = (Function1) this.second;
                        Focusable candidate = (Focusable) obj;
                        boolean found;
                        // Landing on the target itself reports false without calling onFound.
                        if (Equality.areEqual(candidate, target)) {
                            found = false;
                        } else {
                            // Reaching the configured root is treated as an illegal state; null is
                            // returned only if Errors.illegalState returns.
                            if (Equality.areEqual(candidate, config.root)) {
                                Errors.illegalState("Focus search landed at the root.");
                                return result;
                            }
                            // Any other candidate is judged by onFound, whose Boolean result is
                            // returned boxed.
                            found = (Boolean) onFound.invoke(candidate);
                        }
                        result = found;
                        return result;
                    }
                case 8:
                    {
                        MutableValue trigger = (MutableValue) this.first;
                        ArrayList placeables = (ArrayList) this.second;
                        List extraPlaceables = (List) this.third;
                        LayoutPlacer placer = (LayoutPlacer) obj;
                        // directPlacement stays true while every entry is placed, main placeables
                        // first and then the extra ones, each list in index order.
                        placer.directPlacement = true;
                        int size = placeables.size();
                        for (int index = 0; index < size; index++) {
                            ((PlacementEntry) placeables.get(index)).placeIn(placer);
                        }
                        int extraSize = extraPlaceables.size();
                        for (int index = 0; index < extraSize; index++) {
                            ((PlacementEntry) extraPlaceables.get(index)).placeIn(placer);
                        }
                        placer.directPlacement = false;
                        // The trigger is read after placement and its value is discarded, so only
                        // the read itself matters here.
                        trigger.getValue();
                        return unit;
                    }
                case 9:
                    {
                        Scope scope = (Scope) this.second;
                        SheetState sheet = (SheetState) this.first;
                        Action onSettled = (Action) this.third;
                        float velocity = (Float) obj;
                        // The settle animation is launched in the captured scope with the fling
                        // velocity, and when the launched job completes, SettleCompletion runs
                        // with the sheet and onSettled; this call returns at once without waiting.
                        Launcher.launch(scope, null, new SettleTask(sheet, velocity, null), 3)
                                .invokeOnCompletion(new SettleCompletion(sheet, onSettled, 1));
                        return unit;
                    }
                case 10:
                    {
                        Set scopes = (Set) this.second;
                        ScopeMap scopeMap = (ScopeMap) this.first;
                        Holder collected = (Holder) this.third;
                        // Only objects in scopes are looked up. A map value is either a single
                        // ScopeEntry or a HashSlots of entries, and an absent key adds nothing.
                        if (scopes.contains(obj)) {
                            Object found = scopeMap.map.get(obj);
                            if (found != null) {
                                if (found instanceof ScatterSet) {
                                    ScatterSet slots = (ScatterSet) found;
                                    Object[] elements = slots.elements;
                                    long[] metadata = slots.metadata;
                                    // last is two below the metadata length, so the final metadata
                                    // word is never scanned, and an array shorter than two words
                                    // adds nothing.
                                    int last = metadata.length - 2;
                                    if (last >= 0) {
                                        int group = 0;
                                        // walks the metadata groups and collects every occupied slot
                                        while (true) {
                                            long word = metadata[group];
                                            // The bit test lets a word be skipped whole; when it
                                            // does not match the constant, each of the word's
                                            // eight bytes is checked, lowest byte first.
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // count is 8 for every group before last and 7 for
                                                // last: when group equals last, ~0 >>> 31 is 1, and
                                                // for group below last, the complement of the
                                                // negative difference is non-negative, so the shift
                                                // gives 0.
                                                int count = 8 - (~(group - last) >>> 31);
                                                for (int slot = 0; slot < count; slot++) {
                                                    // A low byte under 128 marks a filled slot, whose
                                                    // element sits at group * 8 + slot.
                                                    if ((0xffL & word) < 128L) {
                                                        ScopeEntry scopeEntry = (ScopeEntry) elements[(group << 3) + slot];
                                                        // The list is created lazily, so collected.value
                                                        // stays null when nothing matches.
                                                        if (collected.value == null) {
                                                            collected.value = new ArrayList<>();
                                                        }
                                                        ((List) collected.value).add(scopeEntry);
                                                    }
                                                    word >>= 8;
                                                }
                                                // A short count only happens on the last group, so
                                                // the scan ends there.
                                                if (count != 8) {
                                                    return unit;
                                                }
                                            }
                                            if (group == last) {
                                                return unit;
                                            }
                                            group++;
                                        }
                                    }
                                } else {
                                    ScopeEntry scopeEntry = (ScopeEntry) found;
                                    if (collected.value == null) {
                                        collected.value = new ArrayList<>();
                                    }
                                    ((List) collected.value).add(scopeEntry);
                                }
                            }
                        }
                        return unit;
                    }
                case 11:
                    {
                        long size = ((NtfsNonResidentAttribute) this.second).size;
                        LinkedHashMap linkedHashMap = (LinkedHashMap) this.first;
                        ArrayList arrayList = (ArrayList) this.third;
                        byte[] bArr = (byte[]) obj;
                        // getClass() throws NullPointerException here, so a null record buffer
                        // fails before any lookup.
                        bArr.getClass();
                        RunSpan attribute = EqualityPolicy.findAttribute(bArr, 128, "$SDS");
                        int offset = attribute.offset;
                        // Both writes put the same size into two long fields, at 48 and 56 bytes
                        // past the attribute's start, and they happen only for a non-resident
                        // attribute.
                        if (attribute.nonResident) {
                            NtfsRecords ntfsRecords = NtfsRecords.INSTANCE;
                            NtfsRecords.writeLong(size, offset + 48, bArr);
                            offset += 56;
                            NtfsRecords.writeLong(size, offset, bArr);
                            // LinkedHashMap iterates in insertion order, so index entries are
                            // rewritten in the order the caller added keys; each key's entry is
                            // found before its value is written.
                            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                                String key = (String) entry.getKey();
                                byte[] value = (byte[]) entry.getValue();
                                NtfsRecordEditor.writeIndexValue(bArr, NtfsRecordEditor.findIndexEntry(bArr, 144, key), value);
                            }
                            // The extra entries are appended in list order after all rewrites, and
                            // a null element throws at getClass().
                            Iterator iterator = arrayList.iterator();
                            iterator.getClass();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                next.getClass();
                                NtfsRecordEditor.appendEntry(bArr, (byte[]) next);
                            }
                            result = unit;
                        } else {
                            // A resident stream is refused through Checks.fail, and the buffer is
                            // left untouched.
                            Checks.fail("$Secure's $SDS is resident");
                        }
                        return result;
                    }
                case 12:
                    return moveRecord(obj);
                case 13:
                    {
                        SizeSupplier sizeSupplier = (SizeSupplier) this.second;
                        DrawPadding insets = (DrawPadding) this.first;
                        HorizontalAlign alignment = (HorizontalAlign) this.third;
                        ContentScope contentScope = (ContentScope) obj;
                        // The supplied size packs the width as float bits in the high 32 bits and
                        // the height in the low 32 bits.
                        long packed = ((SizeValue) sizeSupplier.get()).packed;
                        float width = Float.intBitsToFloat((int) (packed >> 32));
                        // With a width of zero or less, the content is drawn without any clip.
                        if (width > 0.0F) {
                            // The 4-unit margin is converted to pixels through the content scope's
                            // density.
                            float margin = contentScope.toPx(4.0F);
                            CanvasScope canvasScope = contentScope.canvasScope;
                            float startInset = contentScope.toPx(insets.start(contentScope.getLayoutDirection()));
                            float endInset = contentScope.toPx(insets.end(contentScope.getLayoutDirection()));
                            // The box is aligned within the canvas width minus both insets, and
                            // the start inset is then added back to get its left edge in canvas
                            // coordinates.
                            float left = alignment.align(Numbers.roundToInt(width),
                                    Numbers.roundToInt(Float.intBitsToFloat((int) (canvasScope.size() >> 32)) - startInset - endInset),
                                    contentScope.getLayoutDirection()) + startInset;
                            // Example: width 100, left 20 and margin 4 give center 70, so the clip
                            // runs from 16 to 124, clamped to 0 on the left and to the canvas
                            // width on the right.
                            float halfWidth = width / 2.0F;
                            float center = left + halfWidth;
                            float clipLeft = center - halfWidth - margin;
                            float clampedLeft = clipLeft < 0.0F ? 0.0F : clipLeft;
                            float clipRight = center + halfWidth + margin;
                            float canvasWidth = Float.intBitsToFloat((int) (canvasScope.size() >> 32));
                            float clampedRight = clipRight > canvasWidth ? canvasWidth : clipRight;
                            float height = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                            // The vertical clip is centered on zero, from minus half the height to
                            // plus half the height.
                            float top = -height / 2.0F;
                            float bottom = height / 2.0F;
                            DrawContext drawContext = canvasScope.drawContext;
                            long previousSize = drawContext.getSize();
                            // The finally block always hands the earlier size back to
                            // DrawContexts.restoreSize, even if drawing the content throws.
                            drawContext.getCanvas().save();
                            try {
                                ((DrawContext) ((TransformDelegate) drawContext.transform).target).getCanvas()
                                        .clipRect(clampedLeft, top, clampedRight, bottom, 0);
                                contentScope.drawContent();
                            } finally {
                                DrawContexts.restoreSize(drawContext, previousSize);
                            }
                        } else {
                            contentScope.drawContent();
                        }
                        return unit;
                    }
                case 14:
                    {
                        MapSaveableHolder store = (MapSaveableHolder) this.second;
                        KeyedRegistry entry = (KeyedRegistry) this.third;
                        EffectScope effectScope = (EffectScope) obj;
                        ValueMap registries = store.valueHolder;
                        // Each key may be registered only once while its entry is live; a second
                        // registration with the same key goes to Checks.failWith, and no disposer
                        // is returned.
                        if (!registries.containsKey(this.first)) {
                            // Any saved state stored under the key is dropped before the new entry
                            // is registered.
                            store.values.remove(this.first);
                            registries.put(this.first, entry);
                            // The returned disposer holds the store, key and entry so the
                            // registration can be undone when the effect leaves.
                            result = new StoreEntryDisposer(store, this.first, entry);
                        } else {
                            Checks.failWith("Key ", this.first, " was used multiple times ");
                        }
                        return result;
                    }
                case 15:
                    {
                        SelectionGesture gesture = (SelectionGesture) this.second;
                        Checks checks = (Checks) this.first;
                        Flags consumed = (Flags) this.third;
                        PointerInput pointer = (PointerInput) obj;
                        long position = pointer.position;
                        TextFieldSession session = (TextFieldSession) gesture.manager;
                        TextLayoutState layoutState;
                        boolean handled;
                        // The selection is updated only when the session is enabled, its text is
                        // not empty and a layout result exists; otherwise the pointer is left
                        // unconsumed.
                        if (session.isEnabled() && session.value().text.text.length() != 0
                                && (layoutState = session.layoutState) != null && layoutState.layoutResult() != null) {
                            gesture.updateSelection(session.value(), position, false, checks);
                            handled = true;
                        } else {
                            handled = false;
                        }
                        // A handled pointer is consumed and the shared flag is set, so later
                        // stages can see the event was used.
                        if (handled) {
                            pointer.consume();
                            consumed.value = true;
                        }
                        return unit;
                    }
                case 16:
                    {
                        Action onDismiss = (Action) this.second;
                        AppLanguage current = (AppLanguage) this.first;
                        Activity activity = (Activity) this.third;
                        int intValue = (Integer) obj;
                        // The index selects from LocaleState.entries, and an index out of range
                        // throws there.
                        AppLanguage selected = (AppLanguage) AppLanguage.entries.get(intValue);
                        // The dismiss action always runs first, even when the chosen locale is the
                        // current one.
                        onDismiss.run();
                        // Entries are compared by reference, so reselecting the current locale
                        // changes nothing.
                        if (selected != current) {
                            SettingsStore localeStore = SettingsStore.INSTANCE;
                            selected.getClass();
                            MutableFlow currentLanguage = SettingsStore.currentLanguage;
                            currentLanguage.getClass();
                            // The shared language state is updated before anything is persisted.
                            currentLanguage.updateState(null, selected);
                            SharedPreferences sharedPreferences = SettingsStore.preferences;
                            if (sharedPreferences != null) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                if (editor != null) {
                                    // The chosen code is stored under "app_language", and commit
                                    // writes it synchronously before the activity is recreated.
                                    SharedPreferences.Editor updated = editor.putString("app_language", selected.code);
                                    if (updated != null) {
                                        updated.commit();
                                    }
                                }
                            }
                            // Recreating the activity makes it rebuild with the new language, and
                            // a null activity skips this step.
                            if (activity != null) {
                                activity.recreate();
                            }
                        }
                        return unit;
                    }
                case 17:
                    {
                        Flags flags = (Flags) this.second;
                        AnnotatedRange target = (AnnotatedRange) this.first;
                        SpanStyle textStyle = (SpanStyle) this.third;
                        AnnotatedRange record = (AnnotatedRange) obj;
                        AnnotatedRange mapped;
                        // flags.value carries whether the previous record equaled target, so only
                        // the record right after a match can be replaced.
                        if (flags.value) {
                            Object item = record.item;
                            int end = record.end;
                            int start = record.start;
                            // The replacement applies only to a TextSpanStyle item spanning
                            // exactly target's start and end. It uses the captured style, or an
                            // empty default style when none was captured.
                            if (item instanceof SpanStyle && start == target.start && end == target.end) {
                                SpanStyle style = textStyle == null
                                        ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65535) : textStyle;
                                mapped = new AnnotatedRange(style, start, end, "");
                            } else {
                                mapped = record;
                            }
                        } else {
                            mapped = record;
                        }
                        // Example: with records A, B, C where A equals target, B is checked for
                        // replacement and C is not, because the flag is false again once B fails
                        // to equal target.
                        flags.value = target.equals(record);
                        return mapped;
                    }
                case 18:
                    {
                        AppStateHelper appStateHelper = (AppStateHelper) this.first;
                        Function1 onValueChange = (Function1) this.second;
                        Holder holder = (Holder) this.third;
                        List list = (List) obj;
                        // The listener is read from the holder on every call, so whatever is
                        // stored there at that moment is notified.
                        ChangeListener changeListener = (ChangeListener) holder.value;
                        // The command list is applied to produce the new field value.
                        TextFieldValue value = appStateHelper.applyCommands(list);
                        if (changeListener != null) {
                            // The listener is notified with a null old value before onValueChange
                            // receives the new value.
                            changeListener.onChanged(null, value);
                        }
                        onValueChange.invoke(value);
                        return unit;
                    }
                case 19:
                    return handleCursorAction(obj);
                case 20:
                    {
                        TextFieldSession session = (TextFieldSession) this.second;
                        Scope scope = (Scope) this.first;
                        Context context = (Context) this.third;
                        MenuScope menuScope = (MenuScope) obj;
                        // entries and items are the same list, so the separators and actions all
                        // land in one sequence.
                        EntryList entries = menuScope.entries;
                        EntryList items = menuScope.entries;
                        MenuSeparator separator = MenuSeparator.INSTANCE;
                        entries.add(separator);
                        // Cut needs a non-empty selection, an editable field, no password mask and
                        // a clipboard.
                        boolean canCut = !Range.isCollapsed(session.value().selection) && session.isEditable()
                                && !(session.visualTransformation instanceof PasswordMask) && session.clipboard != null;
                        // The click handlers are built for every entry even when the entry is not
                        // added, and each runs its clipboard task through the captured scope.
                        ClipboardTask cutTask = new ClipboardTask(session, null, 1);
                        TaskRunner3 cutRunner = new TaskRunner3(8, scope, cutTask);
                        Resources resources = context.getResources();
                        MenuClick cutClick = new MenuClick(11, cutRunner, null);
                        if (canCut) {
                            Object key = MenuKeys.CUT;
                            String string = resources.getString(android.R.string.cut);
                            items.add(new MenuAction(key, string, android.R.attr.actionModeCutDrawable, cutClick));
                        }
                        // Copy has the same needs as cut except that the field does not have to be
                        // editable.
                        boolean canCopy = !Range.isCollapsed(session.value().selection)
                                && !(session.visualTransformation instanceof PasswordMask) && session.clipboard != null;
                        ClipboardTask copyTask = new ClipboardTask(session, null, 2);
                        TaskRunner3 copyRunner = new TaskRunner3(8, scope, copyTask);
                        Resources resources1 = context.getResources();
                        MenuClick copyClick = new MenuClick(11, copyRunner, null);
                        if (canCopy) {
                            Object key = MenuKeys.COPY;
                            String string = resources1.getString(android.R.string.copy);
                            items.add(new MenuAction(key, string, android.R.attr.actionModeCopyDrawable, copyClick));
                        }
                        // Paste needs an editable field, canPaste set and a clipboard, whatever
                        // the selection is.
                        boolean canPaste = session.isEditable() && ((Boolean) session.canPaste.getValue()).booleanValue()
                                && session.clipboard != null;
                        ClipboardTask pasteTask = new ClipboardTask(session, null, 3);
                        TaskRunner3 pasteRunner = new TaskRunner3(8, scope, pasteTask);
                        Resources resources2 = context.getResources();
                        MenuClick pasteClick = new MenuClick(11, pasteRunner, null);
                        if (canPaste) {
                            Object key = MenuKeys.PASTE;
                            String string = resources2.getString(android.R.string.paste);
                            items.add(new MenuAction(key, string, android.R.attr.actionModePasteDrawable, pasteClick));
                        }
                        // Select all is offered unless the selection already spans the whole text.
                        // Example: in a 5-character text, a selection from 0 to 5 has length 5, so
                        // the entry is not offered.
                        boolean canSelectAll = Range.length(session.value().selection) != session.value().text.text.length();
                        SelectionTask selectAll = new SelectionTask(session, 0);
                        SelectionTask afterSelectAll = new SelectionTask(session, 1);
                        Resources resources3 = context.getResources();
                        // This click takes two tasks, the select-all task and the task to run
                        // after it, unlike the other entries.
                        MenuClick selectAllClick = new MenuClick(11, afterSelectAll, selectAll);
                        if (canSelectAll) {
                            Object key = MenuKeys.SELECT_ALL;
                            String string = resources3.getString(android.R.string.selectAll);
                            items.add(new MenuAction(key, string, android.R.attr.actionModeSelectAllDrawable, selectAllClick));
                        }
                        // Autofill is offered only for an editable field with a collapsed
                        // selection.
                        boolean canAutofill = session.isEditable() && Range.isCollapsed(session.value().selection);
                        SelectionTask autofill = new SelectionTask(session, 2);
                        Resources resources4 = context.getResources();
                        MenuClick autofillClick = new MenuClick(11, autofill, null);
                        if (canAutofill) {
                            Object key = MenuKeys.AUTOFILL;
                            String string = resources4.getString(android.R.string.autofill);
                            items.add(new MenuAction(key, string, 0, autofillClick));
                        }
                        // A second separator closes the group, so the added entries sit between
                        // two separators.
                        items.add(separator);
                        return unit;
                    }
                default:
                    {
                        EventSink sink = (EventSink) this.second;
                        VolumeCache handler = (VolumeCache) this.first;
                        EmojiCache drawContext = (EmojiCache) this.third;
                        UsbEvent event = (UsbEvent) obj;
                        // getClass() throws NullPointerException here, so a null event fails
                        // before dispatch.
                        event.getClass();
                        // Attach events send a callback that holds the draw context, detach events
                        // send a TaskRunner3, and permission events send a callback that holds the
                        // event. A null device sends nothing.
                        if (event instanceof AttachEvent) {
                            UsbDevice usbDevice = ((AttachEvent) event).device;
                            if (usbDevice != null) {
                                sink.send(new DispatchCallback(handler, drawContext, usbDevice, 16));
                            }
                        } else if (event instanceof DetachEvent) {
                            UsbDevice usbDevice = ((DetachEvent) event).device;
                            if (usbDevice != null) {
                                sink.send(new TaskRunner3(12, handler, usbDevice));
                            }
                        } else {
                            // Any other event type is treated as unreachable.
                            if (!(event instanceof PermissionEvent)) {
                                Errors.unreachable();
                                return result;
                            }
                            UsbDevice usbDevice = ((PermissionEvent) event).device;
                            if (usbDevice != null) {
                                sink.send(new DispatchCallback(handler, usbDevice, event, 17));
                            }
                        }
                        result = unit;
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow passes any throwable from the branches up unchanged, including checked ones,
            // so callers see the original exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Maps each action ordinal to a caret move, a selection change, a host call, a deletion, a
     * text insertion or an undo or redo step. Every known ordinal returns unit, whether handled or
     * not, and an unknown one returns null if Errors.unreachable returns. Caret work acts on the
     * editor passed in, while edits go through controller.submit.
     */
    private final Object handleCursorAction(Object obj) {
        EditAction action = (EditAction) this.second;
        Controller controller = (Controller) this.first;
        Flags flags = (Flags) this.third;
        CursorEditor editor = (CursorEditor) obj;
        int ordinal = action.ordinal();
        UnitValue unit = UnitValue.INSTANCE;
        TextFieldValue restored = null;
        switch (ordinal) {
            case 0:
                // Clearing preferredX makes the next vertical move work out its column again
                // instead of reusing a remembered x.
                editor.columnMemory.preferredX = null;
                if (editor.text.text.length() > 0) {
                    // A collapsed caret moves one step. A range collapses onto its left edge
                    // instead: with selection 3..7 in left-to-right text the caret lands at 3, and
                    // in right-to-left text at 7.
                    if (Range.isCollapsed(editor.selection)) {
                        editor.moveLeft();
                        return unit;
                    }
                    boolean ltr = editor.isLtr();
                    long selection = editor.selection;
                    if (ltr) {
                        int min = Range.min(selection);
                        editor.setSelection(min, min);
                        return unit;
                    }
                    int max = Range.max(selection);
                    editor.setSelection(max, max);
                }
                break;
            case 1:
                editor.columnMemory.preferredX = null;
                if (editor.text.text.length() > 0) {
                    // The same as moving left but mirrored: a range collapses to its right edge,
                    // which is max in left-to-right text and min in right-to-left text.
                    if (Range.isCollapsed(editor.selection)) {
                        editor.moveRight();
                        return unit;
                    }
                    boolean ltr = editor.isLtr();
                    long selection = editor.selection;
                    if (ltr) {
                        int max = Range.max(selection);
                        editor.setSelection(max, max);
                        return unit;
                    }
                    int min = Range.min(selection);
                    editor.setSelection(min, min);
                    return unit;
                }
                break;
            case 2:
                {
                    ColumnMemory memory = editor.columnMemory;
                    memory.preferredX = null;
                    String content = editor.text.text;
                    if (content.length() > 0) {
                        // In left-to-right text a move left goes to the previous word offset, and
                        // in right-to-left text to the next one; a null offset leaves the caret
                        // where it is.
                        if (editor.isLtr()) {
                            memory.preferredX = null;
                            if (content.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                    return unit;
                                }
                            }
                            break;
                        }
                        memory.preferredX = null;
                        if (content.length() > 0) {
                            Number offset = editor.nextWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                editor.setSelection(intValue, intValue);
                                return unit;
                            }
                        }
                    }
                    break;
                }
            case 3:
                {
                    ColumnMemory memory = editor.columnMemory;
                    memory.preferredX = null;
                    String content = editor.text.text;
                    if (content.length() > 0) {
                        // The mirror of the word-left case: the next word offset in left-to-right
                        // text and the previous one in right-to-left text.
                        if (editor.isLtr()) {
                            memory.preferredX = null;
                            if (content.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                    return unit;
                                }
                            }
                            break;
                        }
                        memory.preferredX = null;
                        if (content.length() > 0) {
                            Number offset = editor.previousWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                editor.setSelection(intValue, intValue);
                                return unit;
                            }
                        }
                    }
                    break;
                }
            case 4:
                editor.moveToParagraphStart();
                return unit;
            case 5:
                editor.moveToParagraphEnd();
                return unit;
            case 6:
                editor.moveToLineStart();
                return unit;
            case 7:
                editor.moveToLineEnd();
                return unit;
            case 8:
                editor.columnMemory.preferredX = null;
                if (editor.text.text.length() > 0) {
                    // Line-left means line start in left-to-right text and line end in
                    // right-to-left text, and empty text moves nothing.
                    if (editor.isLtr()) {
                        editor.moveToLineStart();
                        return unit;
                    }
                    editor.moveToLineEnd();
                    return unit;
                }
                break;
            case 9:
                editor.columnMemory.preferredX = null;
                if (editor.text.text.length() > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineEnd();
                        return unit;
                    }
                    editor.moveToLineStart();
                    return unit;
                }
                break;
            case 10:
                if (editor.text.text.length() > 0) {
                    TextLayout layout = editor.layout;
                    if (layout != null) {
                        // The -1 asks lineOffset for the line above and the 1 below asks for the
                        // line below, and both need a layout; without one the caret stays put.
                        int offset = editor.lineOffset(layout, -1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 11:
                if (editor.text.text.length() > 0) {
                    TextLayout layout = editor.layout;
                    if (layout != null) {
                        int offset = editor.lineOffset(layout, 1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            // These two ordinals do nothing and still return unit.
            case 12:
            case 48:
                break;
            case 13:
                if (editor.text.text.length() > 0) {
                    LayoutResult layoutResult = editor.layoutResult;
                    if (layoutResult != null) {
                        // Page moves use the layout result and -1 or 1 for the direction, and
                        // without a layout result the caret stays put.
                        int offset = editor.pageOffset(layoutResult, -1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 14:
                if (editor.text.text.length() > 0) {
                    LayoutResult layoutResult = editor.layoutResult;
                    if (layoutResult != null) {
                        int offset = editor.pageOffset(layoutResult, 1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 15:
                editor.columnMemory.preferredX = null;
                if (editor.text.text.length() > 0) {
                    // Jumps to the start of the text, and empty text is left alone.
                    editor.setSelection(0, 0);
                    return unit;
                }
                break;
            case 16:
                {
                    editor.columnMemory.preferredX = null;
                    AnnotatedText text = editor.text;
                    if (text.text.length() > 0) {
                        int length = text.text.length();
                        // Jumps to the end, so the caret sits at the text length.
                        editor.setSelection(length, length);
                        return unit;
                    }
                    break;
                }
            case 17:
                // These three ordinals act only on the controller's host and never touch the
                // editor.
                controller.host.setExpanded(false);
                return unit;
            case 18:
                controller.host.hideSoon();
                return unit;
            case 19:
                controller.host.dismiss();
                return unit;
            case 20:
                {
                    // Each deletion ordinal asks the editor for the edits of its DeletionTarget; a
                    // null list means there is nothing to delete, and nothing is submitted.
                    List list = editor.buildDeletion(new DeletionTarget(4));
                    if (list != null) {
                        controller.submit(list);
                        return unit;
                    }
                    break;
                }
            case 21:
                {
                    List list = editor.buildDeletion(new DeletionTarget(5));
                    if (list != null) {
                        controller.submit(list);
                        return unit;
                    }
                    break;
                }
            case 22:
                {
                    List list = editor.buildDeletion(new DeletionTarget(6));
                    if (list != null) {
                        controller.submit(list);
                        return unit;
                    }
                    break;
                }
            case 23:
                {
                    List list = editor.buildDeletion(new DeletionTarget(7));
                    if (list != null) {
                        controller.submit(list);
                        return unit;
                    }
                    break;
                }
            case 24:
                {
                    List list = editor.buildDeletion(new DeletionTarget(8));
                    if (list != null) {
                        controller.submit(list);
                        return unit;
                    }
                    break;
                }
            case 25:
                {
                    List list = editor.buildDeletion(new DeletionTarget(9));
                    if (list != null) {
                        controller.submit(list);
                        return unit;
                    }
                    break;
                }
            case 26:
                {
                    editor.columnMemory.preferredX = null;
                    AnnotatedText text = editor.text;
                    if (text.text.length() > 0) {
                        // Selects from 0 to the text length, which is the whole text.
                        editor.setSelection(0, text.text.length());
                        return unit;
                    }
                    break;
                }
            // Every extending variant first moves the caret as its plain form does and then calls
            // extendSelection. Unlike the plain forms, extendSelection still runs when the text is
            // empty or there is no layout.
            case 27:
                editor.moveLeft();
                editor.extendSelection();
                return unit;
            case 28:
                editor.moveRight();
                editor.extendSelection();
                return unit;
            case 29:
                if (editor.text.text.length() > 0) {
                    TextLayout layout = editor.layout;
                    if (layout != null) {
                        int offset = editor.lineOffset(layout, -1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.extendSelection();
                return unit;
            case 30:
                if (editor.text.text.length() > 0) {
                    TextLayout layout = editor.layout;
                    if (layout != null) {
                        int offset = editor.lineOffset(layout, 1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.extendSelection();
                return unit;
            case 31:
                if (editor.text.text.length() > 0) {
                    LayoutResult layoutResult = editor.layoutResult;
                    if (layoutResult != null) {
                        int offset = editor.pageOffset(layoutResult, -1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.extendSelection();
                return unit;
            case 32:
                if (editor.text.text.length() > 0) {
                    LayoutResult layoutResult = editor.layoutResult;
                    if (layoutResult != null) {
                        int offset = editor.pageOffset(layoutResult, 1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.extendSelection();
                return unit;
            case 33:
                editor.columnMemory.preferredX = null;
                if (editor.text.text.length() > 0) {
                    editor.setSelection(0, 0);
                }
                editor.extendSelection();
                return unit;
            case 34:
                {
                    editor.columnMemory.preferredX = null;
                    AnnotatedText text = editor.text;
                    if (text.text.length() > 0) {
                        int length = text.text.length();
                        editor.setSelection(length, length);
                    }
                    editor.extendSelection();
                    return unit;
                }
            case 35:
                {
                    ColumnMemory memory = editor.columnMemory;
                    memory.preferredX = null;
                    String content = editor.text.text;
                    if (content.length() > 0) {
                        if (editor.isLtr()) {
                            memory.preferredX = null;
                            if (content.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        } else {
                            memory.preferredX = null;
                            if (content.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        }
                    }
                    editor.extendSelection();
                    return unit;
                }
            case 36:
                {
                    ColumnMemory memory = editor.columnMemory;
                    memory.preferredX = null;
                    String content = editor.text.text;
                    if (content.length() > 0) {
                        if (editor.isLtr()) {
                            memory.preferredX = null;
                            if (content.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        } else {
                            memory.preferredX = null;
                            if (content.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        }
                    }
                    editor.extendSelection();
                    return unit;
                }
            case 37:
                editor.moveToParagraphStart();
                editor.extendSelection();
                return unit;
            case 38:
                editor.moveToParagraphEnd();
                editor.extendSelection();
                return unit;
            case 39:
                editor.moveToLineStart();
                editor.extendSelection();
                return unit;
            case 40:
                editor.moveToLineEnd();
                editor.extendSelection();
                return unit;
            case 41:
                editor.columnMemory.preferredX = null;
                if (editor.text.text.length() > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineStart();
                    } else {
                        editor.moveToLineEnd();
                    }
                }
                editor.extendSelection();
                return unit;
            case 42:
                editor.columnMemory.preferredX = null;
                if (editor.text.text.length() > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineEnd();
                    } else {
                        editor.moveToLineStart();
                    }
                }
                editor.extendSelection();
                return unit;
            case 43:
                editor.columnMemory.preferredX = null;
                if (editor.text.text.length() > 0) {
                    long selection = editor.selection;
                    int empty = Range.EMPTY;
                    // The caret collapses onto the value in the low 32 bits of the packed
                    // selection.
                    int end = (int) (selection & 0xffffffffL);
                    editor.setSelection(end, end);
                    return unit;
                }
                break;
            case 44:
                {
                    // A multi-line field inserts a newline; a single-line field runs its IME
                    // action instead, and the action's result is put in flags.value.
                    if (!controller.singleLine) {
                        controller.submit(CollectionUtils.singletonListOf(new CommitText("\n", 1)));
                        return unit;
                    }
                    EditorHost editorHost = controller.state.editorHost;
                    int imeAction = controller.imeAction;
                    flags.value = editorHost.imeHandler.actions.perform(imeAction);
                    return unit;
                }
            case 45:
                if (!controller.singleLine) {
                    controller.submit(CollectionUtils.singletonListOf(new CommitText("\t", 1)));
                    return unit;
                }
                // A single-line field does not take a tab, and flags.value reports the key as
                // unhandled.
                flags.value = false;
                return unit;
            case 46:
                {
                    TextChangeTracker undoStack = controller.undoStack;
                    if (undoStack != null) {
                        // The current value is recorded first, so the state being left can be
                        // restored by redo.
                        undoStack.append(TextFieldValue.copy(editor.value, editor.text, editor.selection, 4));
                    }
                    TextChangeTracker stack = controller.undoStack;
                    if (stack != null) {
                        VariantHolder top = stack.head;
                        if (top != null) {
                            // Undo needs an entry below the top. With only one entry, nothing is
                            // restored, and the method ends without calling onValueChange.
                            VariantHolder previous = (VariantHolder) top.first;
                            if (previous != null) {
                                stack.head = previous;
                                // size tracks the total text length held on the undo chain, so
                                // popping an entry subtracts its text length.
                                stack.totalLength -= ((TextFieldValue) top.second).text.text.length();
                                TextFieldValue undone = (TextFieldValue) top.second;
                                VariantHolder redoTop = stack.tail;
                                // The popped value is pushed onto the redo chain so it can be
                                // reapplied.
                                stack.tail = new VariantHolder(19, redoTop, undone);
                                restored = (TextFieldValue) previous.second;
                            }
                        }
                        if (restored != null) {
                            // The previous value is handed to onValueChange and so becomes the
                            // field's value.
                            controller.onValueChange.invoke(restored);
                            return unit;
                        }
                    }
                    break;
                }
            case 47:
                {
                    TextChangeTracker stack = controller.undoStack;
                    if (stack != null) {
                        VariantHolder redoTop = stack.tail;
                        if (redoTop != null) {
                            // Redo pops its top, pushes that value back onto the undo chain, adds
                            // its length to size and hands it to onValueChange; an empty redo
                            // chain changes nothing.
                            stack.tail = (VariantHolder) redoTop.first;
                            TextFieldValue redone = (TextFieldValue) redoTop.second;
                            VariantHolder undoTop = stack.head;
                            stack.head = new VariantHolder(19, undoTop, redone);
                            int size = stack.totalLength;
                            stack.totalLength = redone.text.text.length() + size;
                            restored = (TextFieldValue) redoTop.second;
                        }
                        if (restored != null) {
                            controller.onValueChange.invoke(restored);
                            return unit;
                        }
                    }
                    break;
                }
            default:
                // An unknown ordinal is treated as unreachable.
                Errors.unreachable();
                return null;
        }
        return unit;
    }

    /**
     * Moves or renames a record under a new parent. The name is validated, the record is read and
     * its single non-DOS name is found, and then either the directory is replaced or a file's
     * entries are rewritten and flushed. NtfsException becomes MoveRejected with its reason, the
     * two I/O exception types become MoveFailed with their error, and success returns
     * MoveDone.INSTANCE.
     */
    private final Object moveRecord(Object obj) {
        NtfsRecordSource source = (NtfsRecordSource) this.second;
        NtfsNodeId targetParent = (NtfsNodeId) this.first;
        String newName = (String) this.third;
        NtfsNodeId node = (NtfsNodeId) obj;
        // Both getClass() calls throw NullPointerException on a null node or name before any I/O
        // starts.
        node.getClass();
        NtfsWriter ntfsWriter = source.volume;
        VariantHolder fileSystem = ntfsWriter.fileSystem;
        SectorIo journal = ntfsWriter.journal;
        long recordNumber = node.recordNumber;
        newName.getClass();
        try {
            if (false) {
                throw (EntryException) null;
            }
            LinkedHashSet reservedNames = FileNames.reservedNames;
            // The name is checked before the record is checked or read, so a bad name fails before
            // any I/O.
            FileNames.checkFileName(newName);
            NtfsWriter.checkRecord(ntfsWriter, node, 2);
            // The record is read using the node's sequence and record number and parsed for the
            // same record number.
            NtfsFileRecord readRecord = RecordReader.readRecord(
                    ((NtfsSecureFile) fileSystem.first).readRecordBytes(node.sequence, recordNumber), recordNumber);
            ArrayList names = FileNames.getResidentData(readRecord);
            ArrayList longNames = new ArrayList<>();
            int size = names.size();
            int index = 0;
            // DOS-namespace names are not counted
            while (index < size) {
                Object name = names.get(index);
                index++;
                if (((FileNameRecord) name).namespace != 2) {
                    longNames.add(name);
                }
            }
            // Exactly one non-DOS name is required. Example: a record with two such names is
            // rejected with "record N has 2 names".
            if (longNames.size() != 1) {
                String message = "record " + recordNumber + " has " + longNames.size() + " names";
                throw new NtfsException(message);
            }
            ntfsWriter.checkAttributeList(node, readRecord.isDirectory());
            // The current parent comes from the parent reference stored in that single name.
            long parentRecord = ((FileNameRecord) IterableUtils.first(longNames)).parentRecord;
            int parentSequence = ((FileNameRecord) IterableUtils.first(longNames)).parentSequence;
            NtfsNodeId currentParent = new NtfsNodeId(parentSequence, parentRecord);
            // Nothing is written when the record already sits under the target parent, has only
            // one name in total and already bears the new name.
            if (!currentParent.equals(targetParent) || names.size() != 1
                    || !((FileNameRecord) IterableUtils.first(longNames)).name.equals(newName)) {
                // Both the current and the target parent are checked before any write.
                NtfsWriter.checkRecord(ntfsWriter, currentParent, 4);
                NtfsWriter.checkRecord(ntfsWriter, targetParent, 4);
                // One timestamp from the clock is used for every update in this move.
                long longValue = ((Number) ntfsWriter.clock.now()).longValue();
                if (readRecord.isDirectory()) {
                    // A folder may not move into its own subtree; in that case isAncestorFolder
                    // refuses the move before anything is written.
                    if (DriveLayoutUtils.isAncestorFolder(fileSystem, targetParent, node)) {
                        String message = "folder " + recordNumber + " would move into itself";
                        throw new NtfsException(message);
                    }
                    ntfsWriter.replaceFile(node, currentParent, targetParent, newName, longValue);
                } else {
                    ReplaceResult replaced;
                    try {
                        if (false) {
                            throw (FullIndexException) null;
                        }
                        // When the index is full, a second name is added to the record and the
                        // replace is tried once more; a second FullIndexException rejects the
                        // move.
                        replaced = ntfsWriter.replaceEntry(node, currentParent, targetParent, newName, longValue);
                    } catch (FullIndexException fullIndex) {
                        ntfsWriter.addSecondName(node);
                        try {
                            if (false) {
                                throw (FullIndexException) null;
                            }
                            replaced = ntfsWriter.replaceEntry(node, currentParent, targetParent, newName, longValue);
                        } catch (FullIndexException stillFull) {
                            String message = "record " + recordNumber + " has no room for a second name";
                            throw new NtfsException(message);
                        }
                    }
                    ntfsWriter.checkUsnJournal();
                    // The writes run in a fixed order with a journal flush after each group: the
                    // updated record, then the index entry and the parent record, then the
                    // optional extra index update, and last the record rewrite built by
                    // RecordUpdater.
                    ntfsWriter.writeFragment((RecordFragment) replaced.updatedRecord, false);
                    journal.flush();
                    ntfsWriter.writeIndexEntry((IndexEntry) replaced.indexEntry);
                    ntfsWriter.writeFragment((RecordFragment) replaced.parentRecord, false);
                    journal.flush();
                    IndexUpdate extraUpdate = (IndexUpdate) replaced.extraUpdate;
                    if (extraUpdate != null) {
                        IndexEntry entry = (IndexEntry) extraUpdate.entry;
                        RecordFragment record = (RecordFragment) extraUpdate.record;
                        ntfsWriter.writeIndexEntry(entry);
                        ntfsWriter.writeFragment(record, false);
                        journal.flush();
                    }
                    ntfsWriter.writeFragment(NtfsWriter.writeRecord(ntfsWriter, recordNumber, new RecordUpdater(11, replaced), 6), false);
                    journal.flush();
                }
            }
        } catch (NtfsException e) {
            // Rule violations are reported as a rejection that carries the reason text.
            String reason = e.reason;
            return new MoveRejected(reason);
        } catch (VolumeIoException e) {
            // Volume I/O and entry failures are reported as a failure that carries their error
            // info.
            ErrorInfo error = e.error;
            return new MoveFailed(error);
        } catch (EntryException e) {
            ErrorInfo error = e.error;
            return new MoveFailed(error);
        }
        return MoveDone.INSTANCE;
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, be thrown without being
     * declared. The RuntimeException return type only lets callers write throw rethrow(...), since
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
