/*
 * A FAT16 volume too small for 4085 clusters: its length and the smallest length that fits, in sectors.
 */
package unnamed;

public class Fat16UnderCapacity implements ExfatPlan {
    public final long required;
    public final long available;

    public Fat16UnderCapacity(long required, long available) {
        this.required = required;
        this.available = available;
    }

    @Override
    public String toString() {
        return "UnderCapacity(required=" + this.required + ", available=" + this.available + ")";
    }
}
