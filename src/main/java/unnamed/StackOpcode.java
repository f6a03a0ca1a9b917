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

}
