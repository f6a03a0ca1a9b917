/*
 * ReplayFlow (SharedFlowImpl) under the name the int flow extends: capacity is the replay count,
 * initialIndex extra buffer room, backoffPolicy the overflow mode.
 */
package unnamed;

public class RingBufferFlow extends ReplayFlow {
    public RingBufferFlow(int capacity, int initialIndex, OverflowMode backoffPolicy) {
        super(capacity, initialIndex, backoffPolicy);
    }
}
