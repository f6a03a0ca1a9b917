/*
 * The $LogFile cannot be replayed here: the reason as text.
 */
package unnamed;

/**
 * A LogReadResult saying the $LogFile cannot be replayed, with the reason as text; two failures
 * are equal exactly when their reasons are equal, and hashCode follows the reason to agree.
 */
public final class LogReadFailure implements LogReadResult {
    public final String reason;

    public LogReadFailure(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof LogReadFailure && this.reason.equals(((LogReadFailure) other).reason);
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(reason=" + this.reason + ")";
    }
}
