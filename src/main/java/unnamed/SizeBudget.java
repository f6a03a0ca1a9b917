/*
 * A clock of the event transport built by kind (kind 10: the wall clock, in milliseconds).
 */
package unnamed;

public final class SizeBudget implements TimeSource {
    public final int kind;

    public SizeBudget(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
