/*
 * A device command that ran and failed, or was refused: the operation ("read", "write", "medium
 * write", "write zeros"), a detail text and whether the drive said it is write-protected.
 */
package unnamed;

public final class DeviceFailure implements SectorCountError {
    public final String operation;
    public final String detail;
    public final boolean writeProtected;

    public DeviceFailure(String operation, String detail, boolean writeProtected) {
        this.operation = operation;
        this.detail = detail;
        this.writeProtected = writeProtected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceFailure)) {
            return false;
        }
        DeviceFailure that = (DeviceFailure) other;
        return this.operation.equals(that.operation) && this.detail.equals(that.detail)
                && this.writeProtected == that.writeProtected;
    }

    @Override
    public final int hashCode() {
        return (this.operation.hashCode() * 31 + this.detail.hashCode()) * 31 + Boolean.hashCode(this.writeProtected);
    }

    @Override
    public final String toString() {
        return "DeviceFailure(operation=" + this.operation + ", detail=" + this.detail
                + ", writeProtected=" + this.writeProtected + ")";
    }
}
