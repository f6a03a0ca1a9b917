/*
 * A flush that failed, carrying the CommandError behind it; equality and hash follow the error.
 */
package unnamed;

public final class DeviceFailure2 extends FlushFailure {
    public final CommandError error;

    public DeviceFailure2(CommandError error) {
        super(error);
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof DeviceFailure2 && this.error.equals(((DeviceFailure2) other).error));
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
