/*
 * A reading of a monotonic clock in nanoseconds (a time mark); elapsed times are differences of
 * two samples.
 */
package unnamed;

public final class TimeSample {
    public final long nanos;

    public TimeSample(long nanos) {
        this.nanos = nanos;
    }

    public long elapsedSince(TimeSample earlier) {
        return this.nanos - earlier.nanos;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimeSample && ((TimeSample) obj).nanos == this.nanos;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.nanos);
    }
}
