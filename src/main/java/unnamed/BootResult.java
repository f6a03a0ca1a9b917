/*
 * Holds an ExfatBootSector as a successful boot-read result printed as Ok(...); equality and
 * hashing delegate to the sector, so boot must not be null.
 */
package unnamed;

public final class BootResult {
    public final ExfatBootSector boot;

    public BootResult(ExfatBootSector boot) {
        this.boot = boot;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof BootResult)) {
            return false;
        }
        BootResult other = (BootResult) p0;
        if (!boot.equals(other.boot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return boot.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(boot=" + boot + ")";
    }
}
