/*
 * NTFS format refusal: the region is too small for NTFS (sectors required and available).
 */
package unnamed;

/**
 * Holds the two sector counts as an immutable value; equality, hashing and the text form all use
 * both counts, so two refusals with the same numbers compare equal and hash alike.
 */
public final class NtfsVolumeTooSmall implements NtfsRejection {
    public final long required;
    public final long available;

    public NtfsVolumeTooSmall(long required, long available) {
        this.required = required;
        this.available = available;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A null or any other type fails instanceof, so equals answers false rather than throwing.
        if (!(other instanceof NtfsVolumeTooSmall)) return false;
        NtfsVolumeTooSmall o = (NtfsVolumeTooSmall) other;
        return required == o.required && available == o.available;
    }

    @Override
    public int hashCode() {
        int h = Long.hashCode(required);
        h = h * 31 + Long.hashCode(available);
        return h;
    }

    @Override
    public String toString() {
        return "VolumeTooSmall(required=" + required + ", available=" + available + ")";
    }
}
