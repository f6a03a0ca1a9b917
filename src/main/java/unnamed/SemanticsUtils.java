/*
 * Modifier.semantics(mergeDescendants, properties) under the name the screen lambdas call
 * (ChainUtils.semantics).
 */
package unnamed;

public final class SemanticsUtils {
    private SemanticsUtils() {
    }

    public static <T> T semantics(ChainableModifier modifier, boolean mergeDescendants, Function1 properties) {
        return ChainUtils.semantics(modifier, mergeDescendants, properties);
    }

    // ---- the accessibility node builder's names (AppStateHelper.createAccessibilityNode) ----

    /** testTagsAsResourceId, as ViewUtils defines it. */
    public static final SemanticsKey TEST_TAGS_AS_RESOURCE_ID = ViewUtils.TEST_TAGS_AS_RESOURCE_ID;
    /** The accessibility class name property, as ViewUtils defines it. */
    public static final SemanticsKey CLASS_NAME = ViewUtils.ACCESSIBILITY_CLASS_NAME;

    public static void setCollectionInfo(AccessibilityNodeHost node, SemanticNode semanticsNode) {
        ViewUtils.setCollectionInfo(node, semanticsNode);
    }

    /** Whether the nodes lie side by side rather than one above the other (ViewUtils.isHorizontallyStacked). */
    public static boolean isAllDistantEnough(java.util.ArrayList nodes) {
        return ViewUtils.isHorizontallyStacked(nodes);
    }

    /** Binary search for key among the first count sorted ints; the insertion point as -(point + 1) when absent. */
    public static int binarySearchInt(int[] keys, int count, int key) {
        int low = 0;
        int high = count - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = keys[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }
}
