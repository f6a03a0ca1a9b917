/*
 * BillingStatus under its letter name (its base class): a the billing phase, b the formatted
 * price, c the error, the same values as BillingStatus's phase, formattedPrice and error.
 */
package unnamed;

public abstract class xj {
    public final vj a;
    public final String b;
    public final sj c;

    protected xj(BillingPhase phase, String formattedPrice, BillingError error) {
        this.a = phase;
        this.b = formattedPrice;
        this.c = error;
    }
}
