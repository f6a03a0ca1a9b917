/*
 * packRange: a text range packed as start << 32 | end; parentOf: a view's parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class RangeHelpers {
    private RangeHelpers() {
    }

    public static long packRange(int start, int end) {
        return CommonHelpers.textRange(start, end);
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
