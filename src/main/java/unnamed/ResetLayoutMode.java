/*
 * A layout operation that rewinds a gap-buffer writer to its first group and slot.
 */
package unnamed;

public final class ResetLayoutMode extends BaseLayoutNode {
    public static final ResetLayoutMode defaultInstance = new ResetLayoutMode(0, 0, 3);

    public ResetLayoutMode(int intCount, int objectCount, int defaultsMask) {
        super(intCount, objectCount, defaultsMask);
    }
}
