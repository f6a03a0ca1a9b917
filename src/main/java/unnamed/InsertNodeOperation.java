/*
 * A shared operation that copies a separately built composition into the live slot table. It first
 * applies the pending inbound fixups to the composition through its own writer. That writer is
 * closed with true only on success. Then the composition's slots are inserted at the anchor's
 * index, between slots.begin and slots.end.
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
