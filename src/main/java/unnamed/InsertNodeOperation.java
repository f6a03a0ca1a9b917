/*
 * A shared operation that copies a separately built composition into the live slot table. It first
 * applies the pending inbound fixups to the composition through its own writer. That writer is
 * closed with true only on success. Then the composition's slots are inserted at the anchor's
 * index, between slots.begin and slots.end.
 */
package unnamed;

public final class InsertNodeOperation extends ComposeOperation {
    /**
     * Reads three object arguments, indices 0 to 2: the anchor, the composition and the fixup
     * pair.
     */
    public static final InsertNodeOperation INSTANCE = new InsertNodeOperation(0, 3, 1);

    @Override
    public final void execute(OperationArguments args, NodeApplier applier, GapBuffer slots, SlotStorage slotStorage, RememberTracker rememberManager) {
        Composition composition = (Composition) args.getObject(1);
        Anchor anchor = (Anchor) args.getObject(0);
        ChannelPair fixups = (ChannelPair) args.getObject(2);
        GapBuffer writer = composition.openWriter();
        try {
            // The remember tracker and slots are wrapped only when a tracker is present; otherwise
            // null is passed on.
            VariantHolder remembering = rememberManager != null ? new VariantHolder(5, rememberManager, slots) : null;
            if (!fixups.outbound.isEmpty()) {
                DebugLog.reportError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixups.inbound.executeAndFlush(applier, writer, slotStorage, remembering);
        } catch (Throwable e) {
            writer.close(false);
            throw e;
        }
        writer.close(true);
        slots.begin();
        slots.insertFrom(composition, composition.anchorIndex(anchor));
        slots.end();
    }

    public InsertNodeOperation(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }
}
