/*
 * Value object pairing a billing phase with an optional formatted price and an error; phase and
 * error must be non-null, while the price may be null.
 */
package unnamed;

public final class BillingStatus extends xj {
    public final BillingError error;
    public final String formattedPrice;
    public final BillingPhase phase;

    public BillingStatus(BillingPhase phase, String formattedPrice, BillingError error) {
        super(phase, formattedPrice, error);
        // getClass throws NullPointerException for a null phase or error.
        phase.getClass();
        error.getClass();
        this.phase = phase;
        this.formattedPrice = formattedPrice;
        this.error = error;
    }

    // Copies billingStatus, taking each value whose bit is set in i from billingStatus instead.
    public static BillingStatus copy$default(BillingStatus billingStatus, BillingPhase billingPhase, String str, BillingError billingError, int i) {
        // Bits 1, 2 and 4 pick phase, price and error; i = 5 keeps str but takes phase and error
        // from billingStatus.
        if ((i & 1) != 0) {
            billingPhase = billingStatus.phase;
        }
        if ((i & 2) != 0) {
            str = billingStatus.formattedPrice;
        }
        if ((i & 4) != 0) {
            billingError = billingStatus.error;
        }
        billingPhase.getClass();
        billingError.getClass();
        return new BillingStatus(billingPhase, str, billingError);
    }

    /** copy$default under the name the billing callers use. */
    public static BillingStatus copy(BillingStatus billingStatus, BillingPhase billingPhase, String str, BillingError billingError, int i) {
        return copy$default(billingStatus, billingPhase, str, billingError, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingStatus)) {
            return false;
        }
        BillingStatus billingStatus = (BillingStatus) obj;
        if (this.phase != billingStatus.phase) {
            return false;
        }
        // The price is compared with g21.p, since it may be null.
        if (!g21.p(this.formattedPrice, billingStatus.formattedPrice)) {
            return false;
        }
        return this.error == billingStatus.error;
    }

    @Override
    public int hashCode() {
        int hashCode = this.phase.hashCode() * 31;
        String str = this.formattedPrice;
        // Standard 31-multiplier combination; a null price contributes 0.
        return this.error.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public String toString() {
        return "BillingStatus(phase=" + this.phase + ", formattedPrice=" + this.formattedPrice + ", error=" + this.error + ")";
    }
}
