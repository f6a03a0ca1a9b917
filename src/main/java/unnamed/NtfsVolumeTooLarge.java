/*
 * NTFS format refusal: the region is larger than the NTFS layout allows (the limit and the requested size).
 */
package unnamed;

public final class NtfsVolumeTooLarge implements NtfsRejection {
    public final long limit;
    public final long requested;

    public NtfsVolumeTooLarge(long limit, long requested) {
        this.limit = limit;
        this.requested = requested;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NtfsVolumeTooLarge)) return false;
        NtfsVolumeTooLarge o = (NtfsVolumeTooLarge) other;
        return limit == o.limit && requested == o.requested;
    }

    @Override
    public int hashCode() {
        int h = Long.hashCode(limit);
        h = h * 31 + Long.hashCode(requested);
        return h;
    }

    @Override
    public String toString() {
        return "VolumeTooLarge(limit=" + limit + ", requested=" + requested + ")";
    }
}
