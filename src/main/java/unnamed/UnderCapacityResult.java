/*
 * A volume too small for FAT32: the sectors it has (available) and the fewest that give FAT32's
 * minimum cluster count at this cluster size (required).
 */
package unnamed;

public final class UnderCapacityResult extends Fat32TooSmall implements Failure2 {
    public final long available;
    public final long required;

    public UnderCapacityResult(long available, long required) {
        super(available, required);
        this.available = available;
        this.required = required;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UnderCapacityResult && this.available == ((UnderCapacityResult) other).available
                && this.required == ((UnderCapacityResult) other).required;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.available) * 31 + Long.hashCode(this.required);
    }

    @Override
    public String toString() {
        return "UnderCapacity(available=" + this.available + ", required=" + this.required + ")";
    }
}
