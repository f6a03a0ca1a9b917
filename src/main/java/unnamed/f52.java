/*
 * A failed restore (RestoreFailed) under its letter name, its base class: a is the billing error.
 */
package unnamed;

public abstract class f52 extends ProductInfo {
    public final BillingError a;

    protected f52(String name, BillingError error) {
        super(name);
        this.a = error;
    }
}
