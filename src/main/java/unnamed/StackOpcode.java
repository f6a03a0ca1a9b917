/*
 * Stack operations on a GapBuffer, selected by the opcode stored alongside the pop and push
 * counts; the four shared instances cover opcodes 0 to 3 (execute and getOutput are not in this
 * build).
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
