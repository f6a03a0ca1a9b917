/*
 * A failed USB drive probe (capacity read): the SenseKey that says why.
 */
package unnamed;

/**
 * Wraps one SenseKey as a value. Two failures are equal when their keys are equal, and the hash is
 * the key's hash, so a null key is allowed and hashes to zero.
 */
public final class SenseFailure {
    public final SenseKey error;

    public SenseFailure(SenseKey error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SenseFailure)) return false;
        SenseFailure o = (SenseFailure) other;
        return java.util.Objects.equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int h = java.util.Objects.hashCode(error);
        return h;
    }

    @Override
    public String toString() {
        return "SenseFailure(error=" + error + ")";
    }
}
