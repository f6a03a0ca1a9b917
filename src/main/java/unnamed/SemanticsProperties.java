/*
 * The semantics property keys under the names ForgeSupport's uncovered-node walk reads: the
 * horizontal and vertical scroll-axis ranges (a node having one scrolls), and the two keys that
 * hide a node from accessibility (InvisibleToUser, HideFromAccessibility), which make it let what
 * is behind it show through. The other keys are SemanticsKeys'.
 */
package unnamed;

public final class SemanticsProperties extends SemanticsKeys {
    public static final SemanticsKey horizontalScrollKey = HORIZONTAL_SCROLL_AXIS_RANGE;
    public static final SemanticsKey verticalScrollKey = VERTICAL_SCROLL_AXIS_RANGE;
    public static final SemanticsKey passThroughKey = INVISIBLE_TO_USER;
    public static final SemanticsKey passThroughAltKey = new SemanticsKey("HideFromAccessibility");

    private SemanticsProperties() {
    }
}
