/*
 * Static check helpers (Kotlin/AndroidX precondition outlines): index and range checks, null and
 * state checks that throw the matching exception, null-safe equality and linear interpolation.
 * Also the base of LineIndentUtils.
 */
package unnamed;

public class Checks {

    static String text(Object message) {
        return String.valueOf(message);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkIndex(int index, int size) {
        checkElementIndex(index, size);
    }

    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * The context a sub-composition takes from this point, made once and remembered
     * (rememberCompositionContext).
     */
    @SuppressWarnings("unchecked")
    public static <T> T rememberContext(Composer composer) {
        Object context = composer.rememberedValue();
        if (context == Composer.Empty) {
            context = composer.currentCompositionContext();
            composer.updateRememberedValue(context);
        }
        return (T) context;
    }

    /** Linear interpolation: start at fraction 0, stop at fraction 1. */
    public static float lerp(float start, float stop, float fraction) {
        return (1.0f - fraction) * start + fraction * stop;
    }

    public static RuntimeException fail() {
        throw new IllegalStateException("no when branch matched");
    }

    public static RuntimeException fail(Object message) {
        throw new IllegalStateException(text(message));
    }

    public static RuntimeException failCheck(Object message) {
        return fail(message);
    }

    public static RuntimeException reportInvalid(Object message) {
        throw new IllegalArgumentException(text(message));
    }

    public static RuntimeException report(Object message) {
        return reportInvalid(message);
    }

    public static RuntimeException preconditionFailure(Object message) {
        return reportInvalid(message);
    }

    /** "Key " + key + " was used multiple times ". */
    public static RuntimeException failWith(String prefix, Object value, String suffix) {
        return reportInvalid(prefix + value + suffix);
    }

    /** An NTFS log record that does not parse. */
    public static RuntimeException reportFailure(Object message) {
        throw Diagnostics.sneaky(new ReadFailureException(text(message)));
    }

    /**
     * The index of the interval that holds itemIndex in a list of contiguous intervals sorted by
     * start index (Compose's IntervalList binary search): the last interval whose start is not
     * after itemIndex.
     */
    public static int binarySearchIndex(int itemIndex, CommandQueue intervals) {
        Object[] content = intervals.content;
        int left = 0;
        int right = intervals.size - 1;
        while (left < right) {
            int middle = left + (right - left) / 2;
            int middleStart = ((IntervalEntry) content[middle]).startIndex;
            if (middleStart == itemIndex) {
                return middle;
            }
            if (middleStart < itemIndex) {
                left = middle + 1;
                if (itemIndex < ((IntervalEntry) content[left]).startIndex) {
                    return middle;
                }
            } else {
                right = middle - 1;
            }
        }
        return left;
    }

    /**
     * Material's ProvideContentColorTextStyle(contentColor, textStyle, content): content with the
     * colour as LocalContentColor and the style merged into LocalTextStyle (AppUtilsKt.ProvideLocalColor)
     * (U).
     */
    public static void composeStyledText(long color, TextLayoutInput style, BinaryOperation content, Composer composer, int changed) {
        AppUtilsKt.ProvideLocalColor(color, style, content, composer, changed);
    }

    /**
     * The bounds of coordinates in the root (LayoutCoordinates.boundsInRoot); clipBounds asks for
     * them clipped to the ancestors, which this layout tree does not clip, so they are the same.
     */
    public static RectValue getClippedBounds(s41 coordinates, boolean clipBounds) {
        return ((LayoutNode) coordinates).boundsInRoot();
    }
}
