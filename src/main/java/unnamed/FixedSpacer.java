/*
 * A shared node whose draw passes the first three int arguments from args to the applier's move
 * call, and does nothing else.
 */
package unnamed;

public final class FixedSpacer extends BaseLayoutNode {
    public static final FixedSpacer INSTANCE = new FixedSpacer(3, 0, 2);

    public FixedSpacer(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
