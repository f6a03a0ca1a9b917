/*
 * A plan result that records a volume index and its requested sector count, reported against a
 * fixed minimum of 2048 sectors. equals compares only index and requestedSectors; the constant
 * minimum enters hashCode and toString.
 */
package unnamed;

public final class VolumeTooSmall3 implements PlanResult {
    public final int index;
    public final long requestedSectors;
    /** requestedSectors under the format job's name. */
    public final long length;

    public VolumeTooSmall3(int index, long requestedSectors) {
        this.index = index;
        this.requestedSectors = requestedSectors;
        this.length = requestedSectors;
    }

    /**
     * length always equals requestedSectors, so comparing requestedSectors covers it too.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof VolumeTooSmall3) {
            VolumeTooSmall3 that = (VolumeTooSmall3) other;
            if (index != that.index) return false;
            if (requestedSectors != that.requestedSectors) return false;
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int result = Integer.hashCode(index);
        result = result * 31 + Long.hashCode(requestedSectors);
        return result * 31 + Long.hashCode(2048L);  // minimumSectors constant
    }

    public final String toString() {
        StringBuilder sb = Formatter2.describeFields(
                "VolumeTooSmall(index=", index, ", requestedSectors=", requestedSectors);
        // The fixed minimum is appended last, so the text ends with ", minimumSectors=2048)".
        sb.append(", minimumSectors=").append(2048L).append(')');
        return sb.toString();
    }
}
