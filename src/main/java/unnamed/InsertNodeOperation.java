/*
 * A shared insert-composition operation (its execute is not in this build).
 */
package unnamed;

public final class InsertNodeOperation extends BaseLayoutNode {
    /**
     * Reads three object arguments, indices 0 to 2: the anchor, the composition and the fixup
     * pair.
     */
    public static final InsertNodeOperation INSTANCE = new InsertNodeOperation(0, 3, 1);

    public InsertNodeOperation(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs);
    }
}
