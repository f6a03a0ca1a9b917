/*
 * A shared flow built the way MutableSharedFlow builds SharedFlowImpl: from the replay count and the
 * total buffer capacity (replay + extra, saturated at Integer.MAX_VALUE), a ReplayFlow.
 */
package unnamed;

public class nd2 extends ReplayFlow {
    public nd2(int replay, int bufferCapacity, OverflowMode overflow) {
        super(replay, bufferCapacity == Integer.MAX_VALUE ? Integer.MAX_VALUE - replay : bufferCapacity - replay, overflow);
    }
}
