/*
 * A scrolling host view whose first child is the scrolled content: InsetsListener shrinks the
 * window insets it passes on by the gap between the host and that child, unless ignoreInsets is set.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ScrollHost extends FrameLayout {
    public boolean ignoreInsets;

    public ScrollHost(Context context) {
        super(context);
    }
}
