/*
 * A Transform whose behaviour is picked by mode, using flag and target fixed at construction. Mode
 * 0 turns a DriveState into a clean or dirty decision and hands it to a HostActivity's UI thread.
 * Mode 1 explains why a path on a FileSystemHandle cannot be acted on, or returns null. Any other
 * mode draws a radial fade on a ColorSample. Mode 0 and the default return Unit; mode 1 returns a
 * String or null.
 */
package unnamed;

import java.util.List;

public final class ActionDispatcher2 implements Transform {
    public final boolean flag;
    public final Object target;
    public final int mode;

    public ActionDispatcher2(boolean flag, Object target, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool;
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        boolean flag = this.flag;
        switch (mode) {
            case 0:
                HostActivity activity = (HostActivity) obj2;
                DriveState type = (DriveState) obj;
                AppStateHelper appStateHelper = AppStateHolder.stateHelper;
                // Only with flag set does a state lead to work: Clean maps to true, Dirty to
                // false, and any other state to null, in which case nothing is posted.
                if (flag) {
                    if (type == DriveState.Clean) {
                        bool = Boolean.TRUE;
                    } else {
                        bool = type == DriveState.Dirty ? Boolean.FALSE : null;
                    }
                } else {
                    bool = null;
                }
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    activity.runOnUiThread(new TaskRunnable(activity, booleanValue));
                }
                return unit;
            case 1:
                FileSystemHandle fileSystemHandle = (FileSystemHandle) obj2;
                List path = (List) obj;
                // An empty path is the root. It is reported only when flag is false; otherwise
                // control falls through to null.
                if (path.isEmpty()) {
                    if (!flag) {
                        return "the volume's root";
                    }
                } else {
                    NodeInfo info = fileSystemHandle.describe(fileSystemHandle.resolvePath(path));
                    if (info.isSystemEntry) {
                        return "a protected system entry";
                    }
                    // Directories are never reported as read-only, and flag also suppresses this
                    // case, whereas system entries are reported regardless of flag.
                    if (info.isReadOnly && !info.isDirectory && !flag) {
                        return "a read-only file";
                    }
                }
                return null;
            default:
                SpeedListState st = (SpeedListState) obj2;
                ColorSample drawInfo = (ColorSample) obj;
                // flag picks the active colour; the gradient fades from that colour at 0.13 alpha
                // to transparent.
                long color = flag ? st.activeColor : st.inactiveColor;
                Bits[] colors = new Bits[2];
                long faded = Bits.withAlpha(0.13f, color);
                colors[0] = new Bits(faded);
                long transparent = Bits.transparent;
                colors[1] = new Bits(transparent);
                List borders = CollectionHelpers.listOf(colors);
                // Centre at half the width, on the top edge.
                long center = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawInfo.getSize() >> 32)) / 2.0f) << 32
                        | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                // Radius is 340 converted to pixels by toPx. The packed centre above puts x in the
                // high 32 bits, so a width of 800 gives x 400 and y 0.
                float radius = drawInfo.toPx(340.0f);
                ColorSample.drawRect(drawInfo, new RadialBrush(borders, center, radius), 0L, 0L, 0.0f, null, 126);
                break;
        }
        return unit;
    }
}
