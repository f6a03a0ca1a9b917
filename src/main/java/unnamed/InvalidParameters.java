/*
 * A validation error that holds a reason string. It is equal to another only when the reasons are
 * equal, and it prints as InvalidParameters(reason=...).
 */
package unnamed;

public final class InvalidParameters extends ExtLayoutFailed implements ValidationError, ExtPlan
{
    public final String reason;
    /** reason under the name ActionRunner reads. */
    public final String message;

    public InvalidParameters(String str) {
        super(str);
        this.reason = str;
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is always equal; otherwise both the type and the reason must match.
        if (this != obj) {
            if (!(obj instanceof InvalidParameters)) {
                return false;
            }
            InvalidParameters invalidParameters = (InvalidParameters) obj;
            if (!this.reason.equals(invalidParameters.reason)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The reason alone is hashed, which keeps this consistent with equals; a null reason would
        // throw here and in equals.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return Formatter2.format("InvalidParameters(reason=", this.reason, ")");
    }
}
