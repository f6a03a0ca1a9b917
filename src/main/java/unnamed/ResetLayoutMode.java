/*
 * A layout operation that rewinds a gap-buffer writer to its first group and slot.
 */
package unnamed;

public final class ResetLayoutMode extends BaseLayoutNode {
    public static final ResetLayoutMode defaultInstance = new ResetLayoutMode(0, 0, 3);

    public ResetLayoutMode(int intCount, int objectCount, int defaultsMask) {
        super(intCount, objectCount, defaultsMask);
    }

    @Override
    public final void reset(OperationArgs args, Applier applier, GapBuffer writer, RememberManager rememberManager, OperationContext context) {
        // Resetting during an insert only logs an error; the reset still runs.
        if (writer.insertCount != 0) {
            DebugLog.error("Cannot reset when inserting");
        }
        writer.recalculateMarks();
        writer.cursor = 0;
        // For a capacity of 64 and a gap of 10, the group end lands at 54.
        writer.currentGroupEnd = writer.getCapacity() - writer.groupGapLength;
        writer.elementCursor = 0;
        writer.currentSlotEnd = 0;
        writer.totalCount = 0;
    }
}
