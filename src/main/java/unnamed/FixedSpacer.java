/*
 * A shared change-list operation node (its draw is not in this build).
 */
package unnamed;

public final class FixedSpacer extends BaseLayoutNode {
    public static final FixedSpacer INSTANCE = new FixedSpacer(3, 0, 2);

    public FixedSpacer(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
