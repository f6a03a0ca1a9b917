/*
 * A purchase restore that failed with a billing error (a is the same error).
 */
package unnamed;

import java.util.Objects;

public final class RestoreFailed extends f52 {
    public final BillingError error;

    public RestoreFailed(BillingError error) {
        super("Failed", error);
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RestoreFailed && ((RestoreFailed) other).error == this.error;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.error);
    }

    @Override
    public String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
