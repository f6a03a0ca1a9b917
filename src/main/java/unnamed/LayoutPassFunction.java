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
    public LayoutPassFunction(DrawScope[] placeables, RowLayoutPolicy policy, int maxSize, int[] arrangement) {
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
        DrawScope place;
        switch (kind) {
            case 0: {
                DerivedState derived = (DerivedState) this.first;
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
            default: {
                DrawScope[] measured = (DrawScope[]) this.first;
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
