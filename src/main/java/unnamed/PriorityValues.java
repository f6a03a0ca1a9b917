/*
 * The stored number of each transport priority (DEFAULT 0, VERY_LOW 1, HIGHEST 2) and back.
 */
package unnamed;

/**
 * toValue and valueOf are inverses over 0 to 2, so a priority stored with toValue reads back
 * unchanged; any other stored number makes valueOf throw.
 */
public final class PriorityValues {
    private PriorityValues() {
    }

    public static int toValue(UploadPriority priority) {
        // Any UploadPriority that is not a Priority fails this cast.
        Priority value = (Priority) priority;
        switch (value) {
            case DEFAULT:
                return 0;
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            // Reached only if Priority gains a constant not listed here.
            default:
                throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
    }

    public static Priority valueOf(int value) {
        switch (value) {
            case 0:
                return Priority.DEFAULT;
            case 1:
                return Priority.VERY_LOW;
            case 2:
                return Priority.HIGHEST;
            // For example, valueOf(3) or valueOf(-1) lands here.
            default:
                throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
    }
}
