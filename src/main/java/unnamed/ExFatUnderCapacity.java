/*
 * An exFAT volume too small to plan: its length and the smallest length that fits, in sectors.
 */
package unnamed;

public class ExFatUnderCapacity implements FatPlan {
    public final long required;
    public final long available;

    public ExFatUnderCapacity(long required, long available) {
        this.required = required;
        this.available = available;
    }

    @Override
    public String toString() {
        return "UnderCapacity(required=" + this.required + ", available=" + this.available + ")";
    }
}
