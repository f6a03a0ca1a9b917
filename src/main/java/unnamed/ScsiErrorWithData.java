/*
 * A SCSI command that kept failing after the transport was reset as often as allowed: the
 * operation and a detail text (sector, last error, resets).
 */
package unnamed;

public final class ScsiErrorWithData implements SectorCountError {
    public final String operation;
    public final String detail;

    public ScsiErrorWithData(String operation, String detail) {
        this.operation = operation;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScsiErrorWithData)) {
            return false;
        }
        ScsiErrorWithData that = (ScsiErrorWithData) other;
        return this.operation.equals(that.operation) && this.detail.equals(that.detail);
    }

    @Override
    public final int hashCode() {
        return this.operation.hashCode() * 31 + this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return "ScsiErrorWithData(operation=" + this.operation + ", detail=" + this.detail + ")";
    }
}
