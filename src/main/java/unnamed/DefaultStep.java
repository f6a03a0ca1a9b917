/*
 * A layout step (its process is not in this build); DEFAULT is a shared
 * instance built with 0, 0 and 3.
 */
package unnamed;

public final class DefaultStep extends BaseLayoutNode {
    public static final DefaultStep DEFAULT = new DefaultStep(0, 0, 3);

    public DefaultStep(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
