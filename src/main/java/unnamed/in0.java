/*
 * The overflow state of a flow layout (FlowLayoutOverflowState) under its letter name: with the
 * visible overflow every child is shown; the last measure records how many children there were
 * and how many lines they took.
 */
package unnamed;

public final class in0 {
    public int itemCount;
    public int itemShown;
    public int lineCount;

    public in0() {
    }
}
