/*
 * Stack operations on a GapBuffer, selected by the opcode stored alongside the pop and push
 * counts; the four shared instances cover opcodes 0 to 3. Opcodes 0 and 1 find their target
 * through a SortEntry taken from the frame, and getOutput returns that same entry. Opcodes 2 and 3
 * replace a slot and retire whatever value they displace.
 */
package unnamed;

public final class StackOpcode extends BaseLayoutNode {

    public static final StackOpcode ENTRY_FIRST = new StackOpcode(1, 2, 0);
    public static final StackOpcode ENTRY_SECOND = new StackOpcode(1, 1, 1);
    public static final StackOpcode ENTRY_THIRD = new StackOpcode(1, 2, 2);
    public static final StackOpcode ENTRY_FOURTH = new StackOpcode(1, 1, 3 );

    public final int opcode;

    public StackOpcode(int pops, int pushes, int opcode) {
        super(pops, pushes);
        this.opcode = opcode;
    }

    @Override
    public final void execute(Frame frame, StackWriter writer, GapBuffer gap, ExecContext ctx, Hooks hooks) {
        switch (this.opcode) {
            case 0:
                // Opcode 0 gets a value by calling the frame's first object. It stores that value
                // at the entry's position in the gap and hands it to the writer twice: at the
                // frame's int slot and as a plain value.
                Object v = ((ActionCallback) frame.get(0)).call();
                SortEntry entry = (SortEntry) frame.get(1);
                int args = frame.intAt(0);
                int i = gap.indexOf(entry);
                gap.set(i, v);
                writer.writeAt(args, v);
                writer.writeValue(v);
                return;

            case 1:
                SortEntry entry2 = (SortEntry) frame.get(0);
                int args2 = frame.intAt(0);
                // Opcode 1 computes nothing: it clears the writer's pending state and copies the
                // entry's current value into the slot.
                writer.clearPending();
                int i2 = gap.indexOf(entry2);
                Object oldC2 = gap.get(i2);
                writer.writeSlot(args2, oldC2);
                return;

            case 2:
                Object newValue = frame.get(0);
                SortEntry entry3 = (SortEntry) frame.get(1);
                int args3 = frame.intAt(0);
                // A new Pending value is added to the context queue and recorded in the snapshot
                // before it is stored in the slot.
                if (newValue instanceof Pending) {
                    Pending fx = (Pending) newValue;
                    ((CommandQueue) ctx.queue).add(fx);
                    ((PendingSet) ctx.snapshot).record(fx);
                }
                int i3 = gap.indexOf(entry3);
                Object oldC3 = gap.replaceAt(i3, args3, newValue);
                // The displaced value is retired by type: a Pending goes to ctx.enqueue, a
                // ScopeHandle is invalidated, and anything else is dropped.
                if (oldC3 instanceof Pending) {
                    Pending oldFx3 = (Pending) oldC3;
                    ctx.enqueue(oldFx3);
                } else if (oldC3 instanceof ScopeHandle) {
                    ScopeHandle oldR = (ScopeHandle) oldC3;
                    oldR.invalidate();
                }
                return;

            default:
                Object value = frame.get(0);
                int slot = frame.intAt(0);
                if (value instanceof Pending) {
                    Pending p = (Pending) value;
                    ((CommandQueue) ctx.queue).add(p);
                    ((PendingSet) ctx.snapshot).record(p);
                }
                // The default branch, opcode 3, works like opcode 2 but targets gap.root instead
                // of a looked-up entry.
                Object oldC = gap.replaceAt(gap.marker, slot, value);
                if (oldC instanceof Pending) {
                    Pending oldFx = (Pending) oldC;
                    ctx.enqueue(oldFx);
                } else if (oldC instanceof ScopeHandle) {
                    ScopeHandle oldR = (ScopeHandle) oldC;
                    oldR.invalidate();
                }
                return;
        }
    }

    @Override
    public SortEntry getOutput(Frame frame) {
        switch (opcode){
            case 0: return (SortEntry) frame.get(1);
            case 1: return (SortEntry) frame.get(0);
            default: return super.getOutput(frame);
        }
    }
}
