/*
 * A layout operation (its reset, which rewound a gap-buffer writer, is not in this build).
 */
package unnamed;

public final class ResetLayoutMode extends BaseLayoutNode {
    public static final ResetLayoutMode defaultInstance = new ResetLayoutMode(0, 0, 3);

    public ResetLayoutMode(int intCount, int objectCount, int defaultsMask) {
        super(intCount, objectCount, defaultsMask);
    }
}
