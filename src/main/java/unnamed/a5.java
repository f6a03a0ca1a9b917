/*
 * The owner view of a layout tree under its letter name (Compose's AndroidComposeView):
 * LayoutNode.Host with the owner calls the applier makes (u = the end of a batch of node changes).
 * M0/N0 cache android.os.SystemProperties and its getBoolean for ResultUtils.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public abstract class a5 extends LayoutNode.Host implements dv1 {
    public static Class M0;
    public static Method N0;

    public a5(Context context) {
        super(context);
    }

    /** The applier finished a batch of node changes: measure, lay out and draw again. */
    public void u() {
        requestLayout();
        invalidate();
    }
}
