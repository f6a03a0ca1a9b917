/*
 * The planner's answer for a volume count outside 1..8.
 */
package unnamed;

public final class TooManyVolumes implements PlanResult {
    public final int count;

    public TooManyVolumes(int count) {
        this.count = count;
    }

    @Override
    public final String toString() {
        return "TooManyVolumes(count=" + count + ")";
    }
}
