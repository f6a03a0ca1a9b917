/*
 * One function object that runs one of three passes chosen by kind, and each pass reads first,
 * second, third and index as different types. Kind 0 is a read observer: for each FlagContainer
 * read while a derived state computes, it records the lowest nesting level seen. Kind 1 places one
 * item of a horizontally scrolling text layout at its scroll offset. Any other kind places a row
 * of measured items at positions worked out beforehand, each aligned on the cross axis.
 */
package unnamed;

public final class LayoutPassFunction implements Transform {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;

    /**
     * This constructor always builds the row placement pass, with maxSize as the cross-axis size.
     */
    public LayoutPassFunction(MeasuredItem[] placeables, RowLayoutPolicy policy, int maxSize, int[] arrangement) {
        this.kind = 2;
        this.first = placeables;
        this.second = policy;
        this.index = maxSize;
        this.third = arrangement;
    }

    public LayoutPassFunction(Object first, Object second, Object third, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    @Override
    public Object invoke(Object ignored) {
        int kind = this.kind;
        Unit success = Unit.INSTANCE;
        MeasuredItem place;
        switch (kind) {
            case 0: {
                DerivedStateObject derived = (DerivedStateObject) this.first;
                NestingCounter snapshotObserver = (NestingCounter) this.second;
                ObjectIntMap objectIntMap = (ObjectIntMap) this.third;
                Object obj = ignored;
                // A derived state that reads itself while computing is a cycle. It is reported,
                // and null is returned instead of Unit.
                if (obj == derived) {
                    Diagnostics.reportError("A derived state calculation cannot read itself");
                    return null;
                } else if (obj instanceof FlagContainer) {
                    int index = this.index;
                    // The level is depth minus the captured index, so depth 5 and index 2 give 3.
                    // A missing entry counts as Integer.MAX_VALUE, so the first read always stores
                    // its level and later reads can only lower it.
                    int i = snapshotObserver.depth - index;
                    int slot = objectIntMap.findIndex(obj);
                    int lowestScopeLevel = slot >= 0 ? objectIntMap.values[slot] : Integer.MAX_VALUE;
                    int minimumScopeLevel = Math.min(i, lowestScopeLevel);
                    objectIntMap.putAt(minimumScopeLevel, obj);
                }
                return success;
            }
            case 1: {
                HorizontalScrollLayout itemProvider = (HorizontalScrollLayout) this.first;
                TextMeasurer measurer = (LayoutMeasureScope) this.second;
                place = (MeasuredItem) this.third;
                PlacementScope scope = (PlacementScope) ignored;

                int size = itemProvider.cursorOffset;
                LayoutOrientation orient = itemProvider.scroller;
                TextData textD = itemProvider.text;
                TransformedRange range = (TransformedRange) itemProvider.layoutProvider.serialize();
                boolean dir = measurer.getLayoutDirection() == LayoutDirection.Rtl;
                // The cursor rect uses the provider's layout when there is one, and null when
                // there is not, along with the RTL flag and the item width.
                FloatRect constraints = IntRanges.cursorRect(scope, size, textD, range != null ? range.layout : null, dir, place.width);
                int thisMax = this.index;
                int size3 = place.width;
                // measure runs before offset is read on the next line, so that the read sees the
                // updated value. Placing at the negated offset moves the item left as the offset
                // grows; 12.4 puts it at x = -12.
                orient.measure(ScrollAxis.Horizontal, constraints, thisMax, size3);
                int reversed = Math.round(-orient.offset.getFloatValue());
                PlacementScope.placeRelative(scope, place, reversed, 0);
                return success;
            }
            default: {
                MeasuredItem[] measured = (MeasuredItem[]) this.first;
                RowLayoutPolicy sizeData = (RowLayoutPolicy) this.second;
                int[] arrangement = (int[]) this.third;
                PlacementScope scope = (PlacementScope) ignored;
                int maxWidth = this.index;

                int i = 0;

                int j = measured.length;
                while ((i) < j) {
                    int l = i++;
                    place = measured[l];
                    Object data = place.getParentData();
                    FloatData objA = data instanceof FloatData ? (FloatData) data : null;
                    HorizontalCrossAxisAlignment align = objA != null ? objA.alignment : null;
                    // Alignment from an item's FloatData parent data overrides the policy's
                    // default, and it is always worked out left to right.
                    int x = align != null ? align.alignment.align(place.height, maxWidth, LayoutDirection.Ltr) : sizeData.alignment.align(place.height, maxWidth);

                    // arrangement[l] gives item l its main-axis position, so arrangement must be
                    // at least as long as measured.
                    PlacementScope.place(scope, place, arrangement[l], x);
                }

                return success;
            }
        }
    }

}
