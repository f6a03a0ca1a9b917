/*
 * A purchase restore that failed with a billing error (a is the same error).
 */
package unnamed;

import java.util.Objects;

public final class RestoreFailed extends ProductInfo {
    public final BillingError error;
    public final BillingError a;

    public RestoreFailed(BillingError error) {
        super("Failed");
        this.error = error;
        this.a = error;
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
