/*
 * Implements a two-argument callback that chooses its behaviour from an integer kind fixed at
 * construction, reading two stored objects whose types depend on that kind. Most kinds are
 * composable bodies that take a Composer and a changed-flags integer, and either render a screen
 * part or skip the group. Other kinds measure a vertical lazy list,
 * resolve a path through a node tree or copy cached blocks into a buffer.
 * Each call casts the arguments afresh, so the constructor
 * that was used must match the kind the caller expects.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import com.ralsafen.ntfsforge.MainActivity;
import com.ralsafen.ntfsforge.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class ComposeLambda implements Action2 {
    /**
     * Selects the branch of invoke; values outside the listed cases fall through to the default
     * branch, which throws.
     */
    public final int kind;
    /**
     * Per-kind payload; its runtime type is fixed by kind and cast without checks, so a mismatched
     * pair fails with a ClassCastException on the first invoke.
     */
    public final Object captured;
    /**
     * Second per-kind payload, cast the same unchecked way as captured.
     */
    public final Object owner;

    /**
     * Always builds kind 14, which draws the icon tinted with the colours, so callers need not
     * pass the kind.
     */
    public ComposeLambda(SpeedListState colors, IconImage icon) {
        this.kind = 14;
        this.owner = colors;
        this.captured = icon;
    }

    /**
     * General form: the caller picks the kind and must pass the two objects in the order that
     * branch casts them.
     */
    public ComposeLambda(int kind, Object captured, Object owner) {
        this.kind = kind;
        this.captured = captured;
        this.owner = owner;
    }

    public ComposeLambda(int flags, int kind, Object captured, Object owner) {
        this.kind = kind;
        this.captured = captured;
        this.owner = owner;
    }

    /**
     * Unlike the other constructors, the callback argument becomes captured and the first argument
     * becomes owner, so argument order differs from the three-argument form.
     */
    public ComposeLambda(Object owner, ActionCallback callback, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.captured = callback;
    }

    /** The same for a plain function of no arguments: it is kept as the ActionCallback the bodies read. */
    public ComposeLambda(Object owner, zq0 callback, int flags, int kind) {
        this(owner, callback instanceof ActionCallback ? (ActionCallback) callback : new ActionCallback() {
            @Override
            public Object invoke() {
                return callback.invoke();
            }
        }, flags, kind);
    }

    // Measures and positions the items of a vertical lazy list.
    private final Object measureList(Object first, Object second) {
        // Kind 20: captured is the item content factory and owner the measure policy, first the
        // measure scope and second the constraints. It clamps the stored scroll position, consumes
        // the pending scroll delta, measures enough items to fill the viewport plus any pinned or
        // beyond-bounds items, positions them, lays out the container with padding added back, and
        // stores the result in the list state before returning it.
        boolean sameOffsets = PackedValues.same(0L, 0L);
        ItemContentFactory contentFactory = (ItemContentFactory) captured;
        LazyListMeasurePolicy policy = (LazyListMeasurePolicy) this.owner;
        MeasureScope measureScope = (MeasureScope) first;
        Constraints constraints = (Constraints) second;
        // Wraps the factory and scope so items can be composed and measured with the same density
        // and layout direction as this pass.
        ItemMeasureScope measureContext = new ItemMeasureScope(contentFactory, measureScope);
        long containerConstraints = constraints.value;
        policy.getClass();
        VerticalSpacing verticalArrangement = policy.verticalArrangement;
        ContentPadding contentPadding = policy.contentPadding;
        ListState state = policy.state;
        ObservedState measureTrigger = state.measureTrigger;
        ScrollPosition scrollPosition = state.scrollPosition;
        // The returned value is discarded; the call is kept for the read it performs.
        measureTrigger.getValue();
        boolean lookahead;
        // Lookahead mode is in effect either when this pass is itself a lookahead pass or when the
        // state has already finished a lookahead, which later decides where the scroll delta is
        // read from.
        if (!state.lookaheadDone && !measureScope.isLookingAhead()) {
            lookahead = false;
        } else {
            lookahead = true;
        }
        ju1 orientation = ju1.Vertical;
        LayoutUtils.checkScrollableConstraints(containerConstraints, orientation);
        // Start and end paddings depend on layout direction; in a right-to-left layout they swap
        // sides, but only their sum is used for the cross axis.
        int startPadding = measureScope.roundToPx(contentPadding.start(measureScope.getLayoutDirection()));
        int endPadding = measureScope.roundToPx(contentPadding.end(measureScope.getLayoutDirection()));
        int beforePadding = measureScope.roundToPx(contentPadding.top);
        int totalVerticalPadding = measureScope.roundToPx(contentPadding.bottom) + beforePadding;
        int totalHorizontalPadding = endPadding + startPadding;
        // Subtracting the top back out leaves the bottom padding, e.g. top 8 and bottom 12 give a
        // total of 20 and an after padding of 12.
        int afterPadding = totalVerticalPadding - beforePadding;
        // Content constraints are the container constraints shrunk by both padding totals, so
        // items never measure into the padding.
        long contentConstraints = ConstraintsHelper.offset(-totalHorizontalPadding, -totalVerticalPadding, containerConstraints);
        ListItemProvider itemProvider = (ListItemProvider) policy.itemProviderLambda.provide();
        MaxSize bounds = itemProvider.bounds;
        int maxWidth = Constraints.maxWidth(contentConstraints);
        int maxHeight = Constraints.maxHeight(contentConstraints);
        // Publishes the maximum content size to the item provider before any item is measured, so
        // items that depend on it see the current bounds.
        bounds.width.set(maxWidth);
        bounds.height.set(maxHeight);
        // A vertical list cannot be laid out without a vertical arrangement; the check fails
        // before any item is composed.
        if (verticalArrangement == null) {
            throw Errors.illegalState("null verticalArrangement when isVertical == true");
        }
        int spacing = measureScope.roundToPx(verticalArrangement.spacing());
        int itemsCount = itemProvider.itemCount();
        // Available main-axis space is the container's maximum height less both vertical paddings;
        // it may be negative if padding exceeds the height.
        int mainAxisAvailable = Constraints.maxHeight(containerConstraints) - totalVerticalPadding;
        HorizontalAlignment alignment = policy.alignment;
        ListState listState = policy.state;
        // Packs start padding into the high 32 bits and top padding into the low 32 bits of one
        // long; the low half is masked so a negative top padding cannot spill into the high half.
        MeasuredItemProvider measuredItems = new MeasuredItemProvider(contentConstraints, itemProvider, measureContext, itemsCount, spacing, alignment, beforePadding, afterPadding, (long) startPadding << 32 | beforePadding & 0xffffffffL, listState);
        // The scroll position is read inside a non-observable scope so reading it here does not
        // register this measure as depending on it; the finally block restores the previous
        // snapshot and read observer even if the lookup throws.
        Snapshot snapshot = CoreHelpers.currentSnapshot();
        Integer lastIndexValue = null;
        Transform readObserver;
        if (snapshot != null) {
            readObserver = snapshot.readObserver();
        } else {
            readObserver = null;
        }
        Snapshot previousSnapshot = CoreHelpers.makeCurrentNonObservable(snapshot);
        int firstOffset;
        int firstIndex;
        try {
            int storedIndex = ((IntState) scrollPosition.indexState).get();
            // The stored index is re-resolved by the last key seen at that position, so when items
            // are inserted or removed above it the list keeps showing the same item rather than
            // the same index.
            firstIndex = RuntimeHelpers.findIndexByKey(storedIndex, itemProvider, scrollPosition.lastKey);
            if (storedIndex != firstIndex) {
                ((IntState) scrollPosition.indexState).set(firstIndex);
                NearestRangeState nearestRange = (NearestRangeState) scrollPosition.nearestRange;
                // The nearest range is recomputed only when the index actually moves to a
                // different value than last recorded, avoiding a state write on every pass.
                if (storedIndex != nearestRange.lastIndex) {
                    nearestRange.lastIndex = storedIndex;
                    // Rounds the index down to a multiple of 30 and spans 100 below to 130 above;
                    // e.g. index 75 gives slot 60 and the range 0 until 190, while index 200 gives
                    // slot 180 and the range 80 until 310.
                    int slotStart = storedIndex / 30 * 30;
                    IndexRange range = Ranges.until(Math.max(slotStart - 100, 0), slotStart + 130);
                    nearestRange.range.setValue(range);
                }
            }
            firstOffset = ((IntState) scrollPosition.offsetState).get();
        } finally {
            CoreHelpers.restoreNonObservable(snapshot, previousSnapshot, readObserver);
        }
        PinnedList pinned = state.pinned;
        BeyondBoundsInfo beyondBounds = state.beyondBounds;
        SnapshotRecord pinnedRecord = pinned.items;
        pinnedRecord.getClass();
        // Reads the pinned list from the current snapshot record; pinned items and beyond-bounds
        // intervals together decide which items are measured beyond the visible ones.
        ItemList pinnedItems = LayoutUtils.current(pinnedRecord).list;
        ObjectVector intervals = beyondBounds.intervals;
        IntList extraIndices;
        // With neither pinned items nor intervals, the shared empty list is used and no extra
        // measuring happens.
        if (intervals.size == 0 && pinnedItems.isEmpty()) {
            extraIndices = IntLists.EMPTY;
        } else {
            extraIndices = new IntList();
            int minIndex;
            int maxIndex;
            // The minimum start and maximum end across all intervals give one contiguous index
            // range; e.g. intervals 3..5 and 9..12 give 3..12, clamped at the top to the last
            // valid index.
            if (beyondBounds.intervals.size != 0) {
                int intervalCount = intervals.size;
                if (intervalCount == 0) {
                    Diagnostics.noSuchElement("MutableVector is empty.");
                    return null;
                }
                Object[] content = intervals.content;
                minIndex = ((IndexInterval) content[0]).start;
                for (int i = 0; i < intervalCount; i++) {
                    int start = ((IndexInterval) content[i]).start;
                    if (start < minIndex) {
                        minIndex = start;
                    }
                }
                // A negative minimum start is treated as a broken invariant rather than clamped.
                if (minIndex < 0) {
                    Checks.fail("negative minIndex");
                }
                int intervalCount2 = intervals.size;
                if (intervalCount2 == 0) {
                    Diagnostics.noSuchElement("MutableVector is empty.");
                    return null;
                }
                Object[] content2 = intervals.content;
                int maxEnd = ((IndexInterval) content2[0]).end;
                for (int i = 0; i < intervalCount2; i++) {
                    int end = ((IndexInterval) content2[i]).end;
                    if (end > maxEnd) {
                        maxEnd = end;
                    }
                }
                maxIndex = Math.min(maxEnd, itemProvider.itemCount() - 1);
            } else {
                // With no intervals the range is set empty (1 greater than 0), so the range loop
                // adds nothing and every valid pinned index passes the outside-range test below.
                maxIndex = 0;
                minIndex = 1;
            }
            int pinnedCount = pinnedItems.count();
            for (int i = 0; i < pinnedCount; i++) {
                PinnedItem pinnedItem = (PinnedItem) pinnedItems.get(i);
                Object key = pinnedItem.key;
                // Pinned items are also followed by key, so a pinned item that moved keeps being
                // measured at its new index; indices already inside the interval range or out of
                // bounds are not added twice.
                int index = RuntimeHelpers.findIndexByKey(pinnedItem.index, itemProvider, key);
                if ((minIndex > index || index > maxIndex) && index >= 0 && index < itemProvider.itemCount()) {
                    extraIndices.add(index);
                }
            }
            // Adds every index of the interval range, inclusive at both ends.
            if (minIndex <= maxIndex) {
                while (true) {
                    extraIndices.add(minIndex);
                    if (minIndex == maxIndex) {
                        break;
                    }
                    minIndex++;
                }
            }
            int extraCount = extraIndices.size;
            if (extraCount != 0) {
                int[] content = extraIndices.content;
                content.getClass();
                // Sorting lets the later passes take indices below the first visible item from the
                // end and indices above the last visible item from the start.
                Arrays.sort(content, 0, extraCount);
            }
        }
        // In the approach pass that follows a lookahead, the delta comes from the running scroll
        // animation's current offset; otherwise it is the scroll the state has queued to be
        // consumed.
        float scrollDelta = !measureScope.isLookingAhead() && lookahead ? ((Number) ((ScrollAnimation) state.approach.animation).offset.getValue()).floatValue() : state.scrollToBeConsumed;
        ItemAnimator itemAnimator = state.itemAnimator;
        boolean isLookingAhead = measureScope.isLookingAhead();
        TaskScope coroutineScope = policy.scope;
        MutableValue placementInvalidator = state.placementInvalidator;
        StickyHeaderPolicy stickyPolicy = policy.stickyPolicy;
        // Both paddings must be non-negative; after padding is derived from the totals, so a
        // negative value would mean inconsistent padding input.
        if (beforePadding < 0) {
            Checks.fail("invalid beforeContentPadding");
        }
        if (afterPadding < 0) {
            Checks.fail("invalid afterContentPadding");
        }
        EmptyMaps noAlignmentLines = EmptyMaps.INSTANCE;
        ListItemProvider provider = measuredItems.itemProvider;
        EmptyItems noItems = EmptyItems.INSTANCE;
        ListMeasureResult result;
        // A non-empty list goes through full measuring; zero items skip to the empty branch with
        // minimum sizes.
        if (itemsCount > 0) {
            // If items were removed and the stored index is past the end, the list snaps to the
            // last item with no offset.
            if (firstIndex >= itemsCount) {
                firstIndex = itemsCount - 1;
                firstOffset = 0;
            }
            // Scrolling forward makes the offset smaller; e.g. offset 10 with delta 30 gives -20,
            // and at index 0 that cannot go negative, so consumed drops to 10 and the offset
            // becomes 0.
            int consumed = Math.round(scrollDelta);
            int currentOffset = firstOffset - consumed;
            if (firstIndex == 0 && currentOffset < 0) {
                consumed += currentOffset;
                currentOffset = 0;
            }
            ItemDeque visibleItems = new ItemDeque();
            int startOffset = -beforePadding;
            // The first item may start inside the top padding, and a negative spacing lets it
            // overlap further, so the smallest allowed offset is the negated top padding plus any
            // negative spacing.
            int minOffset = startOffset + (spacing < 0 ? spacing : 0);
            int offset = currentOffset + minOffset;
            int maxCrossAxis = 0;
            long childConstraints;
            // Compose the items that come before the first visible one until the start is filled.
            while (true) {
                childConstraints = measuredItems.childConstraints;
                // Stops once the start of the viewport is covered or there is nothing earlier to
                // prepend.
                if (offset >= 0 || firstIndex <= 0) {
                    break;
                }
                firstIndex--;
                MeasuredItem item = measuredItems.getAndMeasure(firstIndex, childConstraints);
                visibleItems.add(0, item);
                maxCrossAxis = Math.max(maxCrossAxis, item.crossAxisSize);
                // Each prepended item's size including spacing pushes the running offset back
                // toward zero.
                offset += item.sizeWithSpacings();
            }
            // Only reachable at index 0: the list cannot scroll past its start, so the unfilled
            // amount is taken back from consumed scroll and the offset is pinned at the minimum.
            if (offset < minOffset) {
                consumed -= minOffset - offset;
                offset = minOffset;
            }
            int firstItemOffset = offset - minOffset;
            // The end limit includes the bottom padding so items inside the after-padding area are
            // still measured.
            int maxOffset = mainAxisAvailable + afterPadding;
            int maxMainAxis;
            if (maxOffset < 0) {
                maxMainAxis = 0;
            } else {
                maxMainAxis = maxOffset;
            }
            int currentMainAxis = -firstItemOffset;
            int nextIndex = firstIndex;
            int position = 0;
            boolean removedItems = false;
            // Walks the already-prepended items and removes any that start at or beyond the end
            // limit, counting kept ones through nextIndex so forward measuring continues after
            // them.
            while (position < visibleItems.count) {
                if (currentMainAxis >= maxMainAxis) {
                    visibleItems.removeAt(position);
                    removedItems = true;
                    continue;
                }
                nextIndex++;
                currentMainAxis = ((MeasuredItem) visibleItems.get(position)).sizeWithSpacings() + currentMainAxis;
                position++;
            }
            // Keeps measuring forward until the end limit is reached, but always measures at least
            // one item and keeps going while the total is still zero or less, so zero-size items
            // do not leave the list empty.
            for (; nextIndex < itemsCount && (currentMainAxis < maxMainAxis || currentMainAxis <= 0 || visibleItems.isEmpty()); nextIndex++) {
                MeasuredItem item = measuredItems.getAndMeasure(nextIndex, childConstraints);
                currentMainAxis = item.sizeWithSpacings() + currentMainAxis;
                // An item that ends before the minimum offset has scrolled fully out at the top;
                // it is dropped and the first index moves past it, except for the last item, which
                // is kept so at least one item remains.
                if (currentMainAxis <= minOffset && nextIndex != itemsCount - 1) {
                    firstItemOffset -= item.sizeWithSpacings();
                    removedItems = true;
                    firstIndex = nextIndex + 1;
                } else {
                    maxCrossAxis = Math.max(maxCrossAxis, item.crossAxisSize);
                    visibleItems.addLast(item);
                }
            }
            int scrolled;
            // When the items end short of the viewport, the list is shifted back by the gap and
            // earlier items are prepended to fill it, e.g. a gap of 40 at offset 10 prepends items
            // until the offset reaches the top padding.
            if (currentMainAxis < mainAxisAvailable) {
                int gap = mainAxisAvailable - currentMainAxis;
                currentMainAxis += gap;
                firstItemOffset -= gap;
                MeasuredItem item;
                for (; firstItemOffset < beforePadding && firstIndex > 0; firstItemOffset = item.sizeWithSpacings() + firstItemOffset) {
                    firstIndex--;
                    item = measuredItems.getAndMeasure(firstIndex, childConstraints);
                    visibleItems.add(0, item);
                    maxCrossAxis = Math.max(maxCrossAxis, item.crossAxisSize);
                }
                // The scroll actually applied is the requested amount plus the gap that was given
                // back; if prepending overshot past the first item, the excess is taken off again
                // and the offset clamped at 0.
                scrolled = gap + consumed;
                if (firstItemOffset < 0) {
                    scrolled += firstItemOffset;
                    currentMainAxis += firstItemOffset;
                    firstItemOffset = 0;
                }
            } else {
                scrolled = consumed;
            }
            float consumedScroll;
            // Consumed scroll is the applied amount only when it runs the same way and is no
            // larger than the rounded delta; e.g. delta 50.4 and applied 30 consume 30, leaving
            // 20.4. Otherwise the whole delta counts as consumed.
            if (Integer.signum(Math.round(scrollDelta)) == Integer.signum(scrolled) && Math.abs(Math.round(scrollDelta)) >= Math.abs(scrolled)) {
                consumedScroll = scrolled;
            } else {
                consumedScroll = scrollDelta;
            }
            float remainingScroll = scrollDelta - consumedScroll;
            // Only in a lookahead pass, scroll applied beyond what was requested is reported as
            // overflow once no requested scroll is left over.
            float lookaheadOverflow = isLookingAhead && scrolled > consumed && remainingScroll <= 0.0F ? scrolled - consumed + remainingScroll : 0.0F;
            // After the adjustments the first item's offset must be non-negative; a negative value
            // would mean the fill logic broke its invariant.
            if (firstItemOffset < 0) {
                Checks.fail("negative currentFirstItemScrollOffset");
            }
            int itemsOffset = -firstItemOffset;
            if (visibleItems.isEmpty()) {
                Diagnostics.noSuchElement("ArrayDeque is empty.");
                return null;
            }
            // The head of the deque is the provisional first item; it may be replaced below when
            // padding or overlap hides it.
            MeasuredItem firstItem = (MeasuredItem) visibleItems.elements[visibleItems.head];
            // With top padding or overlap, the head item can lie entirely inside the padding; this
            // walks forward to the first item whose size exceeds the remaining offset, e.g. offset
            // 30 and sizes 20 and 50 move to the second item with offset 10.
            if (beforePadding > 0 || spacing < 0) {
                int visibleCount = visibleItems.length();
                int idx = 0;
                while (idx < visibleCount) {
                    int size = ((MeasuredItem) visibleItems.get(idx)).sizeWithSpacings();
                    if (firstItemOffset == 0 || size > firstItemOffset || idx == visibleItems.length() - 1) {
                        break;
                    }
                    firstItemOffset -= size;
                    idx++;
                    firstItem = (MeasuredItem) visibleItems.get(idx);
                }
            }
            // Extra items before the viewport are measured in descending index order, so the
            // nearest one comes first and is placed directly above the visible items.
            int beforeStart = Math.max(0, firstIndex);
            firstIndex--;
            List extraBefore = null;
            if (beforeStart <= firstIndex) {
                while (true) {
                    if (extraBefore == null) {
                        extraBefore = new ArrayList<>();
                    }
                    extraBefore.add(measuredItems.getAndMeasure(firstIndex, childConstraints));
                    if (firstIndex == beforeStart) {
                        break;
                    }
                    firstIndex--;
                }
            }
            int[] indexContent = extraIndices.content;
            // Walking the sorted indices from the end takes those below the first visible index in
            // descending order, matching the order the positioning loop expects.
            for (int i = extraIndices.size - 1; -1 < i; i--) {
                int index = indexContent[i];
                if (index < beforeStart) {
                    if (extraBefore == null) {
                        extraBefore = new ArrayList<>();
                    }
                    extraBefore.add(measuredItems.getAndMeasure(index, childConstraints));
                }
            }
            // The shared empty list stands in when nothing extra was measured, so later size
            // checks need no null handling.
            if (extraBefore == null) {
                extraBefore = noItems;
            }
            // The layout width must cover the widest item, including items measured only for
            // pinning or beyond-bounds.
            int beforeCount = extraBefore.size();
            for (int i = 0; i < beforeCount; i++) {
                maxCrossAxis = Math.max(maxCrossAxis, ((MeasuredItem) extraBefore.get(i)).crossAxisSize);
            }
            // The last visible index is capped at the last valid index.
            int lastIndex = Math.min(((MeasuredItem) ListUtils.last(visibleItems)).index, itemsCount - 1);
            int afterIndex = ((MeasuredItem) ListUtils.last(visibleItems)).index + 1;
            ArrayList extraAfterVisible;
            if (afterIndex <= lastIndex) {
                extraAfterVisible = null;
                while (true) {
                    if (extraAfterVisible == null) {
                        extraAfterVisible = new ArrayList<>();
                    }
                    extraAfterVisible.add(measuredItems.getAndMeasure(afterIndex, childConstraints));
                    if (afterIndex == lastIndex) {
                        break;
                    }
                    afterIndex++;
                }
            } else {
                extraAfterVisible = null;
            }
            if (extraAfterVisible != null && ((MeasuredItem) ListUtils.last(extraAfterVisible)).index > lastIndex) {
                lastIndex = ((MeasuredItem) ListUtils.last(extraAfterVisible)).index;
            }
            int[] indexContent2 = extraIndices.content;
            int indexCount = extraIndices.size;
            List extraAfter = extraAfterVisible;
            // Indices above the last visible one are taken in ascending order, so each is placed
            // after the previous one.
            for (int i = 0; i < indexCount; i++) {
                int index = indexContent2[i];
                if (index > lastIndex) {
                    if (extraAfter == null) {
                        extraAfter = new ArrayList<>();
                    }
                    extraAfter.add(measuredItems.getAndMeasure(index, childConstraints));
                }
            }
            if (extraAfter == null) {
                extraAfter = noItems;
            }
            int afterCount = extraAfter.size();
            for (int i = 0; i < afterCount; i++) {
                maxCrossAxis = Math.max(maxCrossAxis, ((MeasuredItem) extraAfter.get(i)).crossAxisSize);
            }
            if (visibleItems.isEmpty()) {
                Diagnostics.noSuchElement("ArrayDeque is empty.");
                return null;
            }
            boolean noExtraItems;
            // Reports whether the item shown as first is still the deque head and nothing outside
            // the viewport was measured; this decides below whether visible indices are read from
            // the positioned list or the deque.
            if (ObjectUtils.areEqual(firstItem, visibleItems.elements[visibleItems.head]) && extraBefore.isEmpty() && extraAfter.isEmpty()) {
                noExtraItems = true;
            } else {
                noExtraItems = false;
            }
            // Width follows the widest item and height the summed main-axis extent, each clamped
            // into the content constraints.
            int layoutWidth = ConstraintsHelper.constrainWidth(maxCrossAxis, contentConstraints);
            int layoutHeight = ConstraintsHelper.constrainHeight(currentMainAxis, contentConstraints);
            boolean fitsInside;
            // Content fits when the summed extent is smaller than both the layout height and the
            // available space; e.g. items totalling 300 in a 500-tall viewport fit and are placed
            // by the arrangement.
            if (currentMainAxis < Math.min(layoutHeight, mainAxisAvailable)) {
                fitsInside = true;
            } else {
                fitsInside = false;
            }
            // Content that fits must not be scrolled; a non-zero offset here means the fill logic
            // left an inconsistent state.
            if (fitsInside && itemsOffset != 0) {
                Checks.failCheck("non-zero itemsScrollOffset");
            }
            int visibleLength = visibleItems.length();
            int combinedCount = extraBefore.size() + visibleLength;
            int extraAfterCount = extraAfter.size();
            ArrayList positionedItems = new ArrayList<>(extraAfterCount + combinedCount);
            // When everything fits, the vertical arrangement computes each item's offset from the
            // sizes, so spacing rules such as centring apply; extra items cannot exist in this
            // case.
            if (fitsInside) {
                if (!extraBefore.isEmpty() || !extraAfter.isEmpty()) {
                    Checks.fail("no extra items");
                }
                int count = visibleItems.length();
                int[] sizes = new int[count];
                for (int i = 0; i < count; i++) {
                    sizes[i] = ((MeasuredItem) visibleItems.get(i)).mainAxisSize;
                }
                int[] offsets = new int[count];
                if (verticalArrangement == null) {
                    throw Errors.illegalState("null verticalArrangement when isVertical == true");
                }
                verticalArrangement.arrange(layoutHeight, measureContext, sizes, offsets);
                Object emptyRange = IndexRange.EMPTY;
                // Builds the inclusive index progression 0..count-1; with a positive step and last
                // at least 0 the loop places every visible item at its arranged offset.
                count--;
                IndexProgression progression = new IndexRange(0, count, 1);
                int last = progression.last;
                int step = progression.step;
                if (step > 0 && last >= 0 || step < 0 && last <= 0) {
                    int i = 0;
                    while (true) {
                        int itemOffset = offsets[i];
                        MeasuredItem item = (MeasuredItem) visibleItems.get(i);
                        item.position(itemOffset, layoutWidth, layoutHeight);
                        positionedItems.add(item);
                        if (i == last) {
                            break;
                        }
                        i += step;
                    }
                }
            } else {
                // Otherwise items are placed end to end: e.g. with offset -15, a preceding item of
                // 40 goes at -55, visible items of 50 and 50 at -15 and 35, and the next extra
                // item at 85.
                int count = extraBefore.size();
                int itemOffset = itemsOffset;
                for (int i = 0; i < count; i++) {
                    MeasuredItem item = (MeasuredItem) extraBefore.get(i);
                    itemOffset -= item.sizeWithSpacings();
                    item.position(itemOffset, layoutWidth, layoutHeight);
                    positionedItems.add(item);
                }
                int visibleCount = visibleItems.length();
                for (int i = 0; i < visibleCount; i++) {
                    MeasuredItem item = (MeasuredItem) visibleItems.get(i);
                    item.position(itemsOffset, layoutWidth, layoutHeight);
                    positionedItems.add(item);
                    itemsOffset += item.sizeWithSpacings();
                }
                int afterSize = extraAfter.size();
                for (int i = 0; i < afterSize; i++) {
                    MeasuredItem item = (MeasuredItem) extraAfter.get(i);
                    item.position(itemsOffset, layoutWidth, layoutHeight);
                    positionedItems.add(item);
                    itemsOffset += item.sizeWithSpacings();
                }
            }
            // The item animator receives the final positions and the key-to-index map so it can
            // start or update placement animations before layout.
            itemAnimator.onMeasured(layoutWidth, layoutHeight, positionedItems, provider.keyIndexMap, measuredItems, isLookingAhead, lookahead, firstItemOffset, currentMainAxis);
            // Only the main pass settles animations and re-clamps the size; a lookahead pass keeps
            // its measured size.
            if (!isLookingAhead) {
                itemAnimator.settle();
                if (!sameOffsets) {
                    layoutWidth = ConstraintsHelper.constrainWidth(Math.max(layoutWidth, 0), contentConstraints);
                    int adjustedHeight = ConstraintsHelper.constrainHeight(Math.max(layoutHeight, 0), contentConstraints);
                    // When re-clamping changes the height, every positioned item is told its new
                    // layout size so placement uses the same extent as the container.
                    if (adjustedHeight != layoutHeight) {
                        int positionedCount = positionedItems.size();
                        for (int i = 0; i < positionedCount; i++) {
                            ((MeasuredItem) positionedItems.get(i)).mainAxisLayoutSize = adjustedHeight;
                        }
                    }
                    layoutHeight = adjustedHeight;
                }
            }
            // First and last visible indices fall back to 0 for an empty deque.
            MeasuredItem headItem = (MeasuredItem) (visibleItems.isEmpty() ? null : visibleItems.elements[visibleItems.head]);
            int firstVisibleIndex;
            if (headItem != null) {
                firstVisibleIndex = headItem.index;
            } else {
                firstVisibleIndex = 0;
            }
            MeasuredItem tailItem = (MeasuredItem) visibleItems.lastOrNull();
            int lastVisibleIndex = tailItem != null ? tailItem.index : 0;
            provider.content.getClass();
            IntList headerIndices = IntLists.EMPTY;
            int headerCount;
            List stickyItems;
            boolean canScrollForward;
            // Sticky headers are pinned to the top of the viewport.
            if (stickyPolicy != null && !positionedItems.isEmpty() && (headerCount = headerIndices.size) != 0) {
                IntList activeHeaders;
                // When at least one item is visible, only the last header at or before the first
                // visible index stays active; otherwise every header index is used.
                if (lastVisibleIndex - firstVisibleIndex >= 0 && headerCount != 0) {
                    IndexProgression range = Ranges.until(0, headerCount);
                    int i = range.first;
                    int end = range.last;
                    int headerIndex;
                    if (i <= end) {
                        headerIndex = -1;
                        // Scans headers in ascending order while they are at or before the first
                        // visible index, so the last one recorded is the closest header above the
                        // viewport, or -1 if none.
                        for (; headerIndices.get(i) <= firstVisibleIndex; i++) {
                            headerIndex = headerIndices.get(i);
                            if (i == end) {
                                break;
                            }
                        }
                    } else {
                        headerIndex = -1;
                    }
                    if (headerIndex == -1) {
                        activeHeaders = IntLists.EMPTY;
                    } else {
                        activeHeaders = new IntList(1);
                        activeHeaders.add(headerIndex);
                    }
                } else {
                    activeHeaders = headerIndices;
                }
                ArrayList stickyList = new ArrayList<>();
                stickyItems = stickyList;
                int positionedSize = positionedItems.size();
                // Collects the positioned items that are themselves headers, in placement order,
                // to find the header that follows each active one.
                ArrayList headerItems = new ArrayList<>(positionedSize);
                int positionedCount = positionedItems.size();
                for (int i = 0; i < positionedCount; i++) {
                    Object item = positionedItems.get(i);
                    int index = ((MeasuredItem) item).index;
                    int[] headerContent = headerIndices.content;
                    int headerSize = headerIndices.size;
                    for (int j = 0; j < headerSize; j++) {
                        if (headerContent[j] == index) {
                            headerItems.add(item);
                            break;
                        }
                    }
                }
                int[] activeContent = activeHeaders.content;
                int activeCount = activeHeaders.size;
                int i = 0;
                while (i < activeCount) {
                    int headerIndex = activeContent[i];
                    int currentCount = positionedItems.size();
                    int scan = 0;
                    int foundAt = 0;
                    while (true) {
                        if (scan >= currentCount) {
                            foundAt = -1;
                            break;
                        }
                        Object candidate = positionedItems.get(scan);
                        scan++;
                        if (((MeasuredItem) candidate).index == headerIndex) {
                            break;
                        }
                        foundAt++;
                    }
                    // A header already positioned is taken out of the normal list so it is drawn
                    // only once as sticky; one that is off screen is measured fresh.
                    MeasuredItem header = foundAt == -1 ? measuredItems.getAndMeasure(headerIndex, childConstraints) : (MeasuredItem) positionedItems.remove(foundAt);
                    int headerSize = ItemOrdering.sizeOf(header);
                    int currentPosition;
                    if (foundAt == -1) {
                        currentPosition = Integer.MIN_VALUE;
                    } else {
                        // The low 32 bits of the packed offset hold the vertical position,
                        // matching how the start offset was packed for the item provider.
                        currentPosition = (int) (header.offsetAt(0) & 0xffffffffL);
                    }
                    int headerItemCount = headerItems.size();
                    int k = 0;
                    Object nextCandidate;
                    // Takes the first header item whose index differs from the active header as
                    // the one that pushes it.
                    while (true) {
                        if (k >= headerItemCount) {
                            nextCandidate = null;
                            break;
                        }
                        nextCandidate = headerItems.get(k);
                        if (((MeasuredItem) nextCandidate).index != headerIndex) {
                            break;
                        }
                        k++;
                    }
                    MeasuredItem nextHeader = (MeasuredItem) nextCandidate;
                    int nextPosition;
                    if (nextHeader != null) {
                        nextPosition = (int) (nextHeader.offsetAt(0) & 0xffffffffL);
                    } else {
                        nextPosition = Integer.MIN_VALUE;
                    }
                    int savedStart;
                    // The header sits at the later of the list start and its own position, then is
                    // capped so it ends where the next header begins; e.g. start 0, own position
                    // -30, next header at 20 and size 40 give max(0,-30)=0, then min(0,-20)=-20.
                    if (currentPosition == Integer.MIN_VALUE) {
                        savedStart = startOffset;
                    } else {
                        savedStart = startOffset;
                        startOffset = Math.max(savedStart, currentPosition);
                    }
                    if (nextPosition != Integer.MIN_VALUE) {
                        startOffset = Math.min(startOffset, nextPosition - headerSize);
                    }
                    // Marked as not scrolling so placement does not apply the scroll offset to it
                    // again.
                    header.nonScrollableItem = true;
                    header.position(startOffset, layoutWidth, layoutHeight);
                    stickyList.add(header);
                    i++;
                    // Restores the list start offset so each header computes its position from the
                    // same base and the result reports the unshifted value.
                    startOffset = savedStart;
                }
                canScrollForward = true;
            } else {
                canScrollForward = true;
                stickyItems = noItems;
            }
            Integer firstIndexValue;
            // Without extra items the positioned list is exactly the visible ones, so its ends
            // give the visible range; otherwise the deque ends are used so extras are excluded.
            if (noExtraItems) {
                MeasuredItem item = (MeasuredItem) ListUtils.firstOrNull(positionedItems);
                if (item != null) {
                    firstIndexValue = item.index;
                } else {
                    firstIndexValue = null;
                }
            } else {
                MeasuredItem item = (MeasuredItem) (visibleItems.isEmpty() ? null : visibleItems.elements[visibleItems.head]);
                if (item != null) {
                    firstIndexValue = item.index;
                } else {
                    firstIndexValue = null;
                }
            }
            if (noExtraItems) {
                MeasuredItem item = (MeasuredItem) ListUtils.lastOrNull(positionedItems);
                if (item != null) {
                    lastIndexValue = item.index;
                }
            } else {
                MeasuredItem item = (MeasuredItem) visibleItems.lastOrNull();
                if (item != null) {
                    lastIndexValue = item.index;
                }
            }
            // Forward scrolling stops being possible once every item has been measured and the
            // content ends within the available space.
            if (nextIndex >= itemsCount && currentMainAxis <= mainAxisAvailable) {
                canScrollForward = false;
            }
            // Placement is deferred to a callback holding the positioned and sticky items, run
            // when the layout is placed.
            CallbackLambda placement = new CallbackLambda(placementInvalidator, positionedItems, stickyItems, isLookingAhead);
            // The container is sized as content plus both padding totals, clamped to the original
            // constraints.
            DrawScope.Result layoutResult = measureScope.layout(ConstraintsHelper.constrainWidth(layoutWidth + totalHorizontalPadding, containerConstraints), ConstraintsHelper.constrainHeight(layoutHeight + totalVerticalPadding, containerConstraints), noAlignmentLines, placement);
            int firstInRange = firstIndexValue != null ? firstIndexValue.intValue() : 0;
            int lastInRange = lastIndexValue != null ? lastIndexValue.intValue() : 0;
            List visibleInfo;
            // Visible info combines sticky items with positioned items inside the visible index
            // range, sorted by index so consumers see them in list order.
            if (positionedItems.isEmpty()) {
                visibleInfo = noItems;
            } else {
                ArrayList sorted = new ArrayList<>(stickyItems);
                int positionedCount = positionedItems.size();
                for (int i = 0; i < positionedCount; i++) {
                    MeasuredItem item = (MeasuredItem) positionedItems.get(i);
                    int index = item.index;
                    if (firstInRange <= index && index <= lastInRange) {
                        sorted.add(item);
                    }
                }
                ListSorting.sortWith(sorted, ItemOrdering.BY_INDEX);
                visibleInfo = sorted;
            }
            // Total main-axis size of sticky headers, reported so scroll calculations can allow
            // for space they cover.
            int stickyCount = stickyItems.size();
            int stickySize = 0;
            for (int i = 0; i < stickyCount; i++) {
                stickySize += ((MeasuredItem) stickyItems.get(i)).mainAxisSize;
            }
            long measuredConstraints = measuredItems.childConstraints;
            result = new ListMeasureResult(firstItem, firstItemOffset, canScrollForward, consumedScroll, layoutResult, lookaheadOverflow, removedItems, coroutineScope, measureContext, measuredConstraints, stickySize, visibleInfo, startOffset, maxOffset, itemsCount, orientation, afterPadding, spacing);
        } else {
            // With zero items the content takes its minimum size, and the animator is still told
            // so it can finish animations for removed items.
            int minWidth = Constraints.minWidth(contentConstraints);
            int minHeight = Constraints.minHeight(contentConstraints);
            itemAnimator.onMeasured(minWidth, minHeight, new ArrayList<>(), provider.keyIndexMap, measuredItems, isLookingAhead, lookahead, 0, 0);
            if (!isLookingAhead) {
                itemAnimator.settle();
                if (!sameOffsets) {
                    minWidth = ConstraintsHelper.constrainWidth(0, contentConstraints);
                    minHeight = ConstraintsHelper.constrainHeight(0, contentConstraints);
                }
            }
            PlacementLambda emptyPlacement = new PlacementLambda(18);
            // The empty layout uses a placement callback that places nothing, and the result has
            // no first item, no scroll and an empty visible list.
            DrawScope.Result layoutResult = measureScope.layout(ConstraintsHelper.constrainWidth(minWidth + totalHorizontalPadding, containerConstraints), ConstraintsHelper.constrainHeight(minHeight + totalVerticalPadding, containerConstraints), noAlignmentLines, emptyPlacement);
            long measuredConstraints = measuredItems.childConstraints;
            result = new ListMeasureResult(null, 0, false, 0.0F, layoutResult, 0.0F, false, coroutineScope, measureContext, measuredConstraints, 0, noItems, -beforePadding, mainAxisAvailable + afterPadding, 0, orientation, afterPadding, spacing);
        }
        // Stores the result in the list state, which is how scroll position, visible items and
        // lookahead data become visible outside measuring.
        state.applyMeasureResult(result, measureScope.isLookingAhead(), false);
        return result;
    }

    /**
     * Dispatches on kind. Composable kinds take a Composer and a changed-flags integer and return
     * the unit value; kinds 10, 15 and 20 read other argument types, and some
     * return a result object.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        IdentityModifier identityModifier = IdentityModifier.INSTANCE;
        EmptyMarker empty = ComposerConstants.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object owner = this.owner;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    ActionCallback actionCallback = (ActionCallback) captured;
                    SpeedListState colors = (SpeedListState) owner;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // The body runs only when the composer says this group must execute; otherwise
                    // the whole group is skipped so its previous output is reused.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Fills the screen, scrolls vertically, applies remembered window insets
                        // and then fixed padding on all four sides, in that order.
                        ChainableModifier padded = UiHelpers.padding(LayoutHelpers.applyInsets(LayoutUtils.withScroll(SizeModifiers.FILL_MAX_SIZE, LayoutUtils.SCROLL), LayoutHelpers.rememberInsets(composer)), 20.0F, 12.0F, 20.0F, 24.0F);
                        LayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(16.0F, new Diagnostics(4)), UiElements.START, composer, 6);
                        // The compound key hash, current locals and materialized modifier are all
                        // captured before the node is opened so they describe this position in the
                        // tree.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentLocals();
                        ChainableModifier materialized = ComposeScreens.materializeModifier(composer, padded);
                        NodeFactories.INSTANCE.getClass();
                        // A new layout node is created only while inserting; on recomposition the
                        // existing node is reused and only changed setters take effect.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals and hash are set before init finishes and the
                        // modifier after, so the modifier sees an initialized node.
                        RuntimeHelpers.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                        RuntimeHelpers.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer hashValue = keyHash;
                        RuntimeHelpers.set(NodeSetters.SET_HASH, composer, hashValue);
                        RuntimeHelpers.finishInit(composer);
                        RuntimeHelpers.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        ComposeComponents.backButton(AppUtilsKt.stringResource(R.string.about_back, composer), actionCallback, ButtonIcons.BACK, composer, 0, 0);
                        String noticesTitle = AppUtilsKt.stringResource(R.string.about_action_notices, composer);
                        // The semantics lambda is created once and kept in the slot table; the
                        // empty marker means nothing has been stored at this slot yet.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new IndexedLambda(17);
                            composer.updateRememberedValue(remembered);
                        }
                        ComposeComponents.titleRow(noticesTitle, Semantics.semantics(identityModifier, false, (Transform) remembered), composer, 0, 0);
                        String librariesLabel = AppUtilsKt.stringResource(R.string.notices_libraries_label, composer);
                        Locale locale = Locale.getDefault();
                        locale.getClass();
                        // The label is upper-cased with the default locale, so the result can
                        // differ between locales.
                        String upperCase = librariesLabel.toUpperCase(locale);
                        upperCase.getClass();
                        TextStyleSpec labelStyle = AppTheme.LABEL_STYLE;
                        TextViews.text(upperCase, null, colors.labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                        // The body paragraphs loop in a replace group, keeping slot positions
                        // stable if the list length changes.
                        composer.startReplaceGroup(-548848703);
                        for (String body : (List<String>) ComposeScreens.listOf(new String[]{AppUtilsKt.stringResource(R.string.notices_libraries_body, composer),
                                AppUtilsKt.stringResource(R.string.notices_xz_body, composer), AppUtilsKt.stringResource(R.string.notices_google_body, composer),
                                AppUtilsKt.stringResource(R.string.notices_fonts_body, composer),
                                AppUtilsKt.formattedString(R.string.notices_studio_body, new Object[]{"Acme Software"}, composer)})) {
                            TextStyleSpec bodyStyle = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).bodyStyle;
                            TextViews.text(body, null, colors.bodyColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        }
                        composer.endGroup(false);
                        // The first end closes the paragraph group, the second closes the column
                        // node opened above.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ChainableModifier modifier = (ChainableModifier) captured;
                    Action2 content = (Action2) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ComposeScreens.box(modifier, content, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 7:
                {
                    List list = (List) captured;
                    ConvertMode options = (ConvertMode) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Shows the option list for the given options.
                    ConvertUi.optionList(list, options, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 8:
                {
                    String label = (String) owner;
                    ActionCallback actionCallback = (ActionCallback) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Shows one labelled action row.
                    ConvertUi.actionRow(label, actionCallback, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 9:
                {
                    ConvertOutcome item = (ConvertOutcome) owner;
                    ActionCallback actionCallback = (ActionCallback) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Shows one convertible item row with its callback.
                    ConvertUi.itemRow(item, actionCallback, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 10:
                {
                    BlockCache cache = (BlockCache) captured;
                    LinkedHashMap blocks = (LinkedHashMap) owner;
                    long position = (Long) first;
                    byte[] buffer = (byte[]) second;
                    buffer.getClass();
                    int blockSize = cache.blockSize;
                    // Blocks run from the block holding the position through the number of whole
                    // blocks in the buffer; e.g. size 512, position 1024 and 2048 bytes cover
                    // blocks 2 to 5. The count rounds down, and blocks missing from the cache
                    // leave their part of the buffer unchanged.
                    long firstBlock = position / blockSize;
                    long endBlock = buffer.length / blockSize + firstBlock;
                    for (long block = firstBlock; block < endBlock; block += 1L) {
                        byte[] cachedBlock = (byte[]) blocks.get(block);
                        if (cachedBlock != null) {
                            ByteArrays.copyInto((int) ((block - firstBlock) * blockSize), 0, 12, cachedBlock, buffer);
                        }
                    }
                    return unit;
                }
            case 13:
                {
                    VolumeStatus status = (VolumeStatus) captured;
                    DriveListCallbacks controller = (DriveListCallbacks) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Shows the status panel for the given status and controller.
                    StatusViews.panel(status, controller, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 14:
                {
                    SpeedListState colors = (SpeedListState) owner;
                    IconImage icon = (IconImage) captured;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Draws the icon at 20 with the colours' icon tint and no content
                        // description.
                        long tint = colors.iconTint;
                        Icons.icon(icon, null, SizeModifiers.size(identityModifier, 20.0F), tint, composer, 432, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    String fallbackPath = (String) captured;
                    List segments = (List) owner;
                    MountedVolume graph = (MountedVolume) first;
                    DocumentId startPath = (DocumentId) second;
                    graph.getClass();
                    startPath.getClass();
                    String startId = startPath.id;
                    NodeTree tree = graph.tree;
                    boolean resolvable;
                    // The start node must be the tree root or a node that exists and is not
                    // deleted; any other start yields the not-found result with the fallback path.
                    if (!ObjectUtils.areEqual(startId, tree.getRoot().id)) {
                        Outcome lookup = tree.lookupNode(startId);
                        Found found;
                        if (lookup instanceof Found) {
                            found = (Found) lookup;
                        } else {
                            found = null;
                        }
                        if (found != null) {
                            GlyphInfo node = (GlyphInfo) found.value;
                            if (node != null && !node.deleted) {
                                resolvable = true;
                            } else {
                                resolvable = false;
                            }
                        } else {
                            resolvable = false;
                        }
                    } else {
                        resolvable = true;
                    }
                    // The node id is dropped when the start cannot be resolved, which sends
                    // control to the final not-found return.
                    NodeId nodeId = new NodeId(startId);
                    if (!resolvable) {
                        nodeId = null;
                    }
                    String currentId;
                    if (nodeId != null) {
                        currentId = nodeId.value;
                    } else {
                        currentId = null;
                    }
                    if (currentId != null) {
                        // Walk the path one segment at a time through the visible children.
                        for (String segment : (List<String>) segments) {
                            // Each segment needs a successful child listing of the current node; a
                            // failed lookup or null list ends the walk with the fallback path.
                            Outcome lookup = tree.listChildren(currentId);
                            Found found;
                            if (lookup instanceof Found) {
                                found = (Found) lookup;
                            } else {
                                found = null;
                            }
                            if (found != null) {
                                Iterable children = (List) found.value;
                                if (children != null) {
                                    // Deleted children and children whose ids are in the graph's
                                    // hidden set are excluded before matching, so hidden entries
                                    // cannot be reached by name.
                                    ArrayList visibleChildren = new ArrayList<>();
                                    for (Object child : children) {
                                        GlyphInfo node = (GlyphInfo) child;
                                        if (!node.deleted) {
                                            HashSet hidden = graph.hidden;
                                            String id = node.id;
                                            if (hidden.contains(new NodeId(id))) {
                                                continue;
                                            }
                                            visibleChildren.add(child);
                                        }
                                    }
                                    int childCount = visibleChildren.size();
                                    int idx = 0;
                                    Object candidate;
                                    // An exact name match wins, taking the first visible child
                                    // whose name equals the segment.
                                    do {
                                        if (idx >= childCount) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = visibleChildren.get(idx);
                                        idx++;
                                    } while (!ObjectUtils.areEqual(((GlyphInfo) candidate).name, segment));
                                    GlyphInfo match = (GlyphInfo) candidate;
                                    if (match == null) {
                                        // Fall back to a case-insensitive match, only if it is unique.
                                        int total = visibleChildren.size();
                                        boolean foundOne = false;
                                        int scan = 0;
                                        Object unique = null;
                                        // The case-insensitive scan keeps the first match and
                                        // gives up on a second; e.g. siblings "Docs" and "docs"
                                        // with segment "DOCS" match twice, so no child is chosen.
                                        while (true) {
                                            if (scan < total) {
                                                Object item = visibleChildren.get(scan);
                                                scan++;
                                                String name = ((GlyphInfo) item).name;
                                                if (name == null ? segment != null : !name.equalsIgnoreCase(segment)) {
                                                    continue;
                                                }
                                                if (!foundOne) {
                                                    unique = item;
                                                    foundOne = true;
                                                    continue;
                                                }
                                            } else if (foundOne) {
                                                break;
                                            }
                                            unique = null;
                                            break;
                                        }
                                        match = (GlyphInfo) unique;
                                    }
                                    // The matched child becomes the current node and the walk
                                    // moves to the next segment.
                                    if (match != null) {
                                        currentId = match.id;
                                        continue;
                                    }
                                    // A segment with no unique match ends the walk with the
                                    // fallback path.
                                    return new NotFoundResult(fallbackPath);
                                }
                            }
                            return new NotFoundResult(fallbackPath);
                        }
                        // After all segments match, the result is a document path on the same
                        // volume pointing at the last node reached; with no segments that is the
                        // start node itself.
                        return new FoundResult(new DocumentPath(graph.volumeId, currentId).build());
                    }
                    return new NotFoundResult(fallbackPath);
                }
            case 18:
                {
                    VisibilityState visibility = (VisibilityState) captured;
                    Action2 content = (Action2) owner;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The visibility value keys the group, and whether it changed since the
                        // last composition decides between skipping and deactivating.
                        Boolean value = (Boolean) visibility.visible.getValue();
                        boolean visible = value;
                        composer.startGroupFor(value);
                        boolean visibilityChanged = composer.changedBoolean(visible);
                        // Visible content is composed normally inside the group.
                        if (visible) {
                            content.invoke(composer, 0);
                        } else {
                            // Deactivation cannot follow emitted nodes, so pending nodes at this
                            // point fail the check.
                            if (composer.groupNodeCount != 0) {
                                RuntimeChecks.fail("No nodes can be emitted before calling deactivateToEndGroup");
                            }
                            // When hidden and unchanged the group is skipped; when it just became
                            // hidden the writer flushes, a deactivate operation is recorded,
                            // invalidations inside the group range are dropped and the reader
                            // moves to the group end.
                            if (!composer.inserting) {
                                if (!visibilityChanged) {
                                    composer.skipGroup();
                                } else {
                                    // Nothing is composed: endGroup drops the group's content.
                                }
                            }
                        }
                        // Leaving the group that started reuse ends reuse mode, so later groups
                        // are not treated as reused.
                        if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                            composer.reusingGroup = -1;
                            composer.reusing = false;
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ItemContentFactory contentFactory = (ItemContentFactory) captured;
                    ItemSlot itemSlot = (ItemSlot) owner;
                    Object key = itemSlot.key;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ListItemProvider itemProvider = (ListItemProvider) contentFactory.itemProvider.provide();
                        int index = itemSlot.lastIndex;
                        // The cached index is trusted only if it is in range and still holds this
                        // key; otherwise the key is looked up again and the cache updated when
                        // found.
                        if (index >= itemProvider.itemCount() || !itemProvider.keyAt(index).equals(key)) {
                            index = itemProvider.keyIndexMap.indexOf(key);
                            if (index != -1) {
                                itemSlot.lastIndex = index;
                            }
                        }
                        // A found item is rendered in one replace group; a missing key produces an
                        // empty group with a different key so the structure changes.
                        if (index != -1) {
                            composer.startReplaceGroup(-1664741271);
                            ItemContent.render(itemProvider, contentFactory.stateHolder, index, key, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1664505826);
                            composer.endGroup(false);
                        }
                        // The disposable effect lambda is rebuilt when the slot instance changes,
                        // and the effect is keyed by the item key so it restarts when the key
                        // changes.
                        boolean slotChanged = composer.changedInstance(itemSlot);
                        Object remembered = composer.rememberedValue();
                        if (slotChanged || remembered == empty) {
                            remembered = new DisposableLambda(1, itemSlot);
                            composer.updateRememberedValue(remembered);
                        }
                        DisposableEffects.effect(key, (Transform) remembered, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                // Kind 20 measures a vertical lazy list.
                return measureList(first, second);
            case 21:
                {
                    ComposableBlock content = (ComposableBlock) captured;
                    ListItemScope itemScope = (ListItemScope) owner;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Renders the content with the list item scope as receiver, or skips.
                        content.render(itemScope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    UsbDriveManager viewModel = (UsbDriveManager) captured;
                    MainActivity activity = (MainActivity) owner;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    int activityFlag = MainActivity.launchFlag;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ObservedState volumeEvents = FlowStates.collect(viewModel.volumeEvents, composer);
                        MutableValue preferences = FlowStates.collect(viewModel.driveController.state, composer);
                        boolean expert;
                        // Expert mode is forced on when the activity's registry shows everything;
                        // otherwise it follows the view model's setting. Each path uses its own
                        // replace group so switching does not mix slots.
                        if ((Boolean) ((ObservedState) FlowStates.collect(UiElements.REGISTRY.forActivity(activity).showAll, composer)).getValue()) {
                            composer.startReplaceGroup(-234560452);
                            composer.endGroup(false);
                            expert = true;
                        } else {
                            composer.startReplaceGroup(962266677);
                            expert = (Boolean) ((ObservedState) FlowStates.collect(viewModel.expertMode, composer)).getValue();
                            composer.endGroup(false);
                        }
                        ((Boolean) ((ObservedState) FlowStates.collect(viewModel.busy, composer)).getValue()).getClass();
                        Iterable events = (List) volumeEvents.getValue();
                        // The card list is presized from the event count, with 10 as the default
                        // when the size is not known.
                        ArrayList cards = new ArrayList<>(ComposeScreens.sizeOrDefault(events, 10));
                        for (VolumeState event : (Iterable<VolumeState>) events) {
                            boolean restricted = !expert;
                            FeatureSet features = Features.CURRENT;
                            String tag = VolumeStates.TAG;
                            event.getClass();
                            features.getClass();
                            VolumeUiState card;
                            // Each event type maps to one status; the permission and opening
                            // events carry no extra data.
                            if (event instanceof AwaitingPermission) {
                                card = VolumeStates.of(event, VolumeStatus.WaitingForPermission, null, null, null, 14);
                            } else if (event instanceof PermissionDenied) {
                                card = VolumeStates.of(event, VolumeStatus.PermissionRefused, null, null, null, 14);
                            } else if (event instanceof OpeningVolume) {
                                card = VolumeStates.of(event, VolumeStatus.Opening, null, null, null, 14);
                            } else {
                                boolean opened = event instanceof VolumeOpened;
                                VolumeStatus noSupportedVolume = VolumeStatus.NoSupportedVolume;
                                if (opened) {
                                    VolumeOpened volume = (VolumeOpened) event;
                                    List partitions = volume.partitions;
                                    List issues = volume.issues;
                                    // An opened volume with no partitions is shown as having no
                                    // supported volume, keeping its candidates, warnings and
                                    // notes.
                                    if (partitions.isEmpty()) {
                                        card = VolumeUiState.copy(VolumeStates.of(volume, noSupportedVolume, null, null, volume.candidates, 6), null, 0L, 0L, null, false, null,
                                                false, null, false, false, false, null, null, null, volume.warnings, volume.notes, null,
                                                false, false, false, false, 65535999);
                                    } else {
                                        List candidates = volume.candidates;
                                        VolumeUiState ready = VolumeStates.of(volume, VolumeStatus.Ready, partitions, null, candidates, 4);
                                        long totalBytes = volume.totalBytes;
                                        long freeBytes = volume.freeBytes;
                                        List capabilities = volume.capabilities;
                                        List warnings = volume.warnings;
                                        List notes = volume.notes;
                                        List extras = volume.extras;
                                        UsageInfo usage = volume.usage;
                                        // Marks whether the volume's version is in the supported
                                        // set.
                                        boolean supportedVersion = ListUtils.contains((Iterable) FeatureSet.SUPPORTED_VERSIONS, volume.version);
                                        String label = volume.label;
                                        boolean readOnly = volume.readOnly;
                                        WriteLimit writeLimit;
                                        // A writable volume has no write limit; otherwise the
                                        // write blockers decide, falling back to the general
                                        // issues when the blocker list is empty.
                                        if (volume.writable) {
                                            writeLimit = null;
                                        } else {
                                            List blockers = volume.writeBlockers;
                                            if (blockers.isEmpty()) {
                                                blockers = issues;
                                            }
                                            blockers.getClass();
                                            // Blockers are checked in fixed priority; e.g. a list
                                            // holding both a hibernated flag and a log version
                                            // flag gives the newer-log limit, because that check
                                            // comes first.
                                            if (blockers.isEmpty()) {
                                                writeLimit = null;
                                            } else if (blockers.contains(VolumeFlag.WRITE_PROTECTED)) {
                                                writeLimit = WriteLimit.WriteProtected;
                                            } else if (blockers.contains(VolumeFlag.LOG_VERSION)) {
                                                writeLimit = WriteLimit.NewerLog;
                                            } else if (blockers.contains(VolumeFlag.HIBERNATED)) {
                                                writeLimit = WriteLimit.Hibernated;
                                            } else if (blockers.contains(VolumeFlag.LOG_UNRECOGNIZED)) {
                                                writeLimit = WriteLimit.UnknownLog;
                                            } else {
                                                // Any blocker in the Windows set gives the
                                                // needs-Windows limit; failing that, a no-flush
                                                // blocker gives the unsafe-writes limit, and
                                                // anything else the unsupported limit.
                                                boolean needsWindows = false;
                                                if (!blockers.isEmpty()) {
                                                    Iterator iterator = blockers.iterator();
                                                    while (iterator.hasNext()) {
                                                        VolumeFlag flag = (VolumeFlag) iterator.next();
                                                        if (VolumeStates.WINDOWS_FLAGS.contains(flag)) {
                                                            needsWindows = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (needsWindows) {
                                                    writeLimit = WriteLimit.NeedsWindows;
                                                } else {
                                                    writeLimit = blockers.contains(VolumeFlag.NO_FLUSH) ? WriteLimit.UnsafeWrites : WriteLimit.Unsupported;
                                                }
                                            }
                                        }
                                        List issueList;
                                        // Issues are joined into one text only when there are any;
                                        // an empty list yields null.
                                        if (!issues.isEmpty()) {
                                            issueList = issues;
                                        } else {
                                            issueList = null;
                                        }
                                        String issueText = issueList != null ? ListUtils.joinToString(issueList, null, null, null, null, 63) : null;
                                        boolean dirty = volume.dirty;
                                        boolean hibernated = volume.hibernated;
                                        boolean canEnableWrites = false;
                                        // Enabling writes is offered only outside expert mode, on
                                        // an unmounted volume that has a writable capability, is
                                        // neither read-only nor hibernated, and has no issues.
                                        if (!expert && !volume.mounted) {
                                            List volumeCapabilities = volume.capabilities;
                                            if (volumeCapabilities == null || !volumeCapabilities.isEmpty()) {
                                                boolean writableFeature = false;
                                                Iterator iterator = volumeCapabilities.iterator();
                                                while (iterator.hasNext()) {
                                                    FeatureFlag feature = (FeatureFlag) iterator.next();
                                                    if (features.writableFeatures.contains(feature)) {
                                                        writableFeature = true;
                                                        break;
                                                    }
                                                }
                                                if (writableFeature && !volume.readOnly && !volume.hibernated && issues.isEmpty()) {
                                                    canEnableWrites = true;
                                                }
                                            }
                                        }
                                        // The ready card is copied with every field from the
                                        // volume, including size bars built from its segments and
                                        // whether any operations are pending.
                                        card = VolumeUiState.copy(ready, issueText, totalBytes, freeBytes, usage, supportedVersion, label, readOnly, writeLimit, dirty, hibernated, canEnableWrites,
                                                VolumeStates.sizeBars(volume.segments, volume.totalBytes, volume.mounted, restricted, features), null, capabilities, warnings, notes, extras, volume.trimSupported, volume.compressed,
                                                !volume.pendingOps.isEmpty(), volume.journaled, 131119);
                                    }
                                } else if (event instanceof OpenError) {
                                    OpenError openError = (OpenError) event;
                                    String reason = openError.reason;
                                    VolumeUiState base;
                                    // The open error's reason text picks the status: no supported
                                    // volume, a locked volume, or a general failure that carries
                                    // the reason as its message.
                                    if (ObjectUtils.areEqual(reason, "no supported volume")) {
                                        base = VolumeStates.of(openError, noSupportedVolume, null, null, openError.candidates, 6);
                                    } else if (ObjectUtils.areEqual(reason, "only a locked BitLocker volume")) {
                                        List candidates = openError.candidates;
                                        base = VolumeStates.of(openError, VolumeStatus.Locked, null, null, candidates, 6);
                                    } else {
                                        String message = openError.reason;
                                        List candidates = openError.candidates;
                                        base = VolumeStates.of(openError, VolumeStatus.OpenFailed, null, message, candidates, 2);
                                    }
                                    List warnings = openError.warnings;
                                    List notes = openError.notes;
                                    long totalBytes = openError.totalBytes;
                                    List sizeBars;
                                    // Size bars are built only when the total size is positive;
                                    // otherwise the card shows none.
                                    if (totalBytes > 0L) {
                                        sizeBars = VolumeStates.sizeBars(openError.segments, totalBytes, openError.mounted, restricted, features);
                                    } else {
                                        sizeBars = EmptyItems.INSTANCE;
                                    }
                                    card = VolumeUiState.copy(base, null, totalBytes, 0L, null, false, null, false, null, false, false, false,
                                            sizeBars, null, null, warnings, notes, null, false, false, false, false, 65470399);
                                } else if (event instanceof Converting) {
                                    // The converting card carries the conversion progress.
                                    card = VolumeUiState.copy(VolumeStates.of(event, VolumeStatus.Converting, null, null, null, 14), null, 0L, 0L, null,
                                            false, null, false, null, false, false, false, null, ((Converting) event).progress, null,
                                            null, null, null, false, false, false, false, 66977791);
                                } else if (event instanceof FinishingVolume) {
                                    card = VolumeStates.of(event, VolumeStatus.Finishing, null, null, null, 14);
                                } else {
                                    // Any event type not handled above reports an unhandled case.
                                    if (!(event instanceof ReleasedDriveState)) {
                                        Diagnostics.noWhenBranch();
                                        return null;
                                    }
                                    DriveState release = ((ReleasedDriveState) event).release;
                                    int mapped;
                                    // A null release kind gives the released status; otherwise the
                                    // mapped value 1 gives ejected-unfinished and any other value
                                    // gives ejected.
                                    if (release == null) {
                                        mapped = -1;
                                    } else {
                                        mapped = x70.$SwitchMap$unnamed$gb0[release.ordinal()];
                                    }
                                    card = VolumeStates.of(event,
                                            mapped != -1 ? mapped != 1 ? VolumeStatus.Ejected : VolumeStatus.EjectedUnfinished : VolumeStatus.Released,
                                            null, null, null, 14);
                                }
                            }
                            cards.add(card);
                        }
                        // Each saveable state is remembered through a factory created once per
                        // slot; the calls must keep this order on every composition, because the
                        // composer matches remembered values by position.
                        Object[] noInputs = new Object[0];
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateFactory(3);
                            composer.updateRememberedValue(remembered);
                        }
                        MutableValue savedState3 = (MutableValue) CoreHelpers.rememberSaveable(noInputs, (ActionCallback) remembered, composer, 48);
                        Object[] noInputs4 = new Object[0];
                        Object remembered4 = composer.rememberedValue();
                        if (remembered4 == empty) {
                            remembered4 = new StateFactory(4);
                            composer.updateRememberedValue(remembered4);
                        }
                        MutableValue savedState4 = (MutableValue) CoreHelpers.rememberSaveable(noInputs4, (ActionCallback) remembered4, composer, 48);
                        Object[] noInputs5 = new Object[0];
                        Object remembered5 = composer.rememberedValue();
                        if (remembered5 == empty) {
                            remembered5 = new StateFactory(5);
                            composer.updateRememberedValue(remembered5);
                        }
                        MutableValue savedState5 = (MutableValue) CoreHelpers.rememberSaveable(noInputs5, (ActionCallback) remembered5, composer, 48);
                        Object[] noInputs6 = new Object[0];
                        Object remembered6 = composer.rememberedValue();
                        if (remembered6 == empty) {
                            remembered6 = new StateFactory(6);
                            composer.updateRememberedValue(remembered6);
                        }
                        MutableValue savedState6 = (MutableValue) CoreHelpers.rememberSaveable(noInputs6, (ActionCallback) remembered6, composer, 48);
                        Object[] noInputs7 = new Object[0];
                        Object remembered7 = composer.rememberedValue();
                        if (remembered7 == empty) {
                            remembered7 = new StateFactory(7);
                            composer.updateRememberedValue(remembered7);
                        }
                        MutableValue savedState7 = (MutableValue) CoreHelpers.rememberSaveable(noInputs7, (ActionCallback) remembered7, composer, 48);
                        Object[] noInputs8 = new Object[0];
                        Object remembered8 = composer.rememberedValue();
                        if (remembered8 == empty) {
                            remembered8 = new StateFactory(8);
                            composer.updateRememberedValue(remembered8);
                        }
                        MutableValue savedState8 = (MutableValue) CoreHelpers.rememberSaveable(noInputs8, (ActionCallback) remembered8, composer, 48);
                        Object[] noInputs9 = new Object[0];
                        Object remembered9 = composer.rememberedValue();
                        if (remembered9 == empty) {
                            remembered9 = new StateFactory(9);
                            composer.updateRememberedValue(remembered9);
                        }
                        MutableValue savedState9 = (MutableValue) CoreHelpers.rememberSaveable(noInputs9, (ActionCallback) remembered9, composer, 48);
                        Object[] noInputs10 = new Object[0];
                        Object remembered10 = composer.rememberedValue();
                        if (remembered10 == empty) {
                            remembered10 = new StateFactory(10);
                            composer.updateRememberedValue(remembered10);
                        }
                        MutableValue savedState10 = (MutableValue) CoreHelpers.rememberSaveable(noInputs10, (ActionCallback) remembered10, composer, 48);
                        Object[] noInputs2 = new Object[0];
                        Object remembered2 = composer.rememberedValue();
                        if (remembered2 == empty) {
                            remembered2 = new StateFactory(2);
                            composer.updateRememberedValue(remembered2);
                        }
                        MutableValue savedState2 = (MutableValue) CoreHelpers.rememberSaveable(noInputs2, (ActionCallback) remembered2, composer, 48);
                        // The theme wraps one remembered lambda holding the cards, view model,
                        // activity, expert flag, preferences and all the saveable states.
                        AppTheme.apply(LayoutHelpers.rememberLambda(-1106906926,
                                new MainScreenContent(cards, viewModel, activity, (MutableState) savedState6, (MutableState) savedState5, (MutableState) savedState7, (MutableState) savedState3, expert, (MutableState) savedState4, (MutableState) savedState2, (MutableState) savedState10, (MutableState) savedState8, (MutableState) savedState9, (ColorState) preferences), composer),
                                composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    String title = (String) captured;
                    ComposableBlock content = (ComposableBlock) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Shows a titled section, passing different changed flags from the sibling
                    // kinds.
                    ComposeScreens.section(title, content, composer, ChangedFlags.update(49));
                    return unit;
                }
            case 27:
                {
                    UiElements elements = (UiElements) captured;
                    Drawable drawable = (Drawable) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Draws the Android drawable through the UI elements helper.
                    elements.drawableImage(drawable, composer, ChangedFlags.update(49));
                    return unit;
                }
            default:
                throw new IllegalStateException("ComposeLambda kind " + kind);
        }
    }
}
