/*
 * A command asked of a device that is closed: the operation ("read", "write", "flush" ...).
 */
package unnamed;

public final class UnsupportedOp implements SectorCountError {
    public final String operation;

    public UnsupportedOp(String operation) {
        this.operation = operation;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UnsupportedOp && this.operation.equals(((UnsupportedOp) other).operation));
    }

    @Override
    public final int hashCode() {
        return this.operation.hashCode();
    }

    @Override
    public final String toString() {
        return "UnsupportedOp(operation=" + this.operation + ")";
    }
}
