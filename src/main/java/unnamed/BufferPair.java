/*
 * Two command queues: first holds what runs now, second what is queued for the next pass
 * (DispatchTask kind 20 queues a transform on second). swap moves second's commands to first.
 */
package unnamed;

public final class BufferPair {
    public CommandQueue first;
    public CommandQueue second;

    public BufferPair(CommandQueue first, CommandQueue second) {
        this.first = first;
        this.second = second;
    }

    public void swap() {
        CommandQueue previous = this.first;
        this.first = this.second;
        this.second = previous;
    }
}
