/*
 * A ring-buffered flow of ints whose reads and updates touch only the newest slot. Both work under
 * the instance lock, so the read, add and write in addToLast cannot interleave with another call.
 */
package unnamed;

public final class IntRingBuffer extends RingBufferFlow implements IntValueSource {
    public IntRingBuffer(int capacity, int initialIndex, OverflowMode backoffPolicy) {
        super(capacity, initialIndex, backoffPolicy);
    }

    public final void addToLast(int value) {
        synchronized (this) {
            // The slot index comes from n, o() and p, and the mask objArr.length - 1 wraps it.
            // That mask needs a power-of-two array length; for example, length 8 maps 9 to 1.
            int nextIndex = (int) (n + ((int) ((o() + p) - n)) - 1);
            Object[] objArr = this.m;
            objArr.getClass();
            // The sum goes to q. int addition wraps on overflow, so Integer.MAX_VALUE plus 1 gives
            // Integer.MIN_VALUE.
            q(((Number) objArr[nextIndex & (objArr.length - 1)]).intValue() + value);
        }
    }

    @Override
    public final Object getValue() {
        int intValue;
        synchronized (this) {
            int o = (int) (n + ((int) ((o() + p) - n)) - 1);
            Object[] objArr = this.m;
            objArr.getClass();
            intValue = ((Number) objArr[o & (objArr.length - 1)]).intValue();
        }
        return intValue;
    }
}
