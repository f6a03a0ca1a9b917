/*
 * Resolves the left and right alignments once, when the class loads, and stores them in two
 * constants.
 */
package unnamed;

import android.text.Layout;

/**
 * Looks up the ALIGN_LEFT and ALIGN_RIGHT alignments by name, falling back to ALIGN_NORMAL when
 * the platform does not have them.
 */
public abstract class TextAlignments {
    public static final Layout.Alignment leftAlignment;
    public static final Layout.Alignment rightAlignment;

    static {
        Layout.Alignment[] alignments = Layout.Alignment.values();
        // Both results start as ALIGN_NORMAL, so a name that is not found leaves that fallback in
        // place.
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        int length = alignments.length;
        Layout.Alignment right = left;
        for (int i = 0; i < length; i++) {
            Layout.Alignment alignment = alignments[i];
            // Constants are matched by their name() string rather than by direct reference.
            if (Objects2.areEqual(alignment.name(), "ALIGN_LEFT")) {
                left = alignment;
            } else if (Objects2.areEqual(alignment.name(), "ALIGN_RIGHT")) {
                right = alignment;
            }
        }
        leftAlignment = left;
        rightAlignment = right;
    }
}
