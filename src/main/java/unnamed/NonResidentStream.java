/*
 * Immutable value holding a list of runs together with allocated, real and initialized sizes and a
 * start and last VCN. Every field is set once in the constructor and never changes, so equals,
 * hashCode and toString only read them. Two instances are equal only when runs match under g21.p
 * and all five long fields are identical.
 */
package unnamed;

import java.util.List;

public final class NonResidentStream {

    public final List runs;

    public final long allocatedSize;
    public final long realSize;
    public final long initializedSize;
    public final long lastVcn;
    public final long startVcn;
    /** startVcn under the name the attribute builder reads. */
    public final long firstVcn;

    public NonResidentStream(List runs, long allocatedSize, long realSize, long initializedSize, long lastVcn, long startVcn) {
        this.runs = runs;
        this.allocatedSize = allocatedSize;
        this.realSize = realSize;
        this.initializedSize = initializedSize;
        this.lastVcn = lastVcn;
        this.startVcn = startVcn;
        this.firstVcn = startVcn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NonResidentStream)) return false;

        NonResidentStream that = (NonResidentStream) o;

        // runs is compared through g21.p, while hashCode below calls runs.hashCode directly, so
        // runs must be non-null before an instance is hashed.
        if (!g21.p(this.runs, that.runs))
            return false;
        if (this.allocatedSize != that.allocatedSize)
            return false;
        if (this.realSize != that.realSize)
            return false;
        if (this.initializedSize != that.initializedSize)
            return false;
        if (this.lastVcn != that.lastVcn)
            return false;
        return this.startVcn == that.startVcn;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a factor of 31 in declaration order, using Long.hashCode so that
        // both the high and the low 32 bits of each long count.
        int result = runs.hashCode();
        result = 31 * result + Long.hashCode(allocatedSize);
        result = 31 * result + Long.hashCode(realSize);
        result = 31 * result + Long.hashCode(initializedSize);
        result = 31 * result + Long.hashCode(lastVcn);
        result = 31 * result + Long.hashCode(startVcn);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NonResidentStream(runs=");
        sb.append(runs);
        sb.append(", allocatedSize=");
        sb.append(allocatedSize);
        sb.append(", realSize=");
        sb.append(realSize);
        sb.append(", initializedSize=");
        sb.append(initializedSize);
        sb.append(", lastVcn=");
        sb.append(lastVcn);
        sb.append(", startVcn=");
        sb.append(startVcn);
        sb.append(')');
        return sb.toString();
    }
}
