/*
 * An open that failed, with its reason: a BitLocker volume that cannot be handled (message), a
 * USB drive that could not be opened (message; deferrable when it may only be waiting for another
 * drive, and the cache parks it), or an APFS container that could not be read (the device error).
 */
package unnamed;

public final class OpenFailure implements OpenResult {
    public final String message;
    public final boolean deferrable;
    public final CommandError error;

    public OpenFailure(String message) {
        this(message, false);
    }

    public OpenFailure(String message, boolean deferrable) {
        this.message = message;
        this.deferrable = deferrable;
        this.error = null;
    }

    public OpenFailure(CommandError error) {
        this.message = String.valueOf(error);
        this.deferrable = false;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenFailure)) return false;
        OpenFailure other = (OpenFailure) o;
        return Objects2.areEqual(message, other.message) && deferrable == other.deferrable && Objects2.areEqual(error, other.error);
    }

    @Override
    public final int hashCode() {
        return (String.valueOf(message).hashCode() * 31 + Boolean.hashCode(deferrable)) * 31 + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "OpenFailure(message=" + message + ", deferrable=" + deferrable + ")";
    }
}
