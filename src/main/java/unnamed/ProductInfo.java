/*
 * Where a purchase restore stands, as the unlock panel shows it: checking, restored, a pending
 * purchase found, nothing found, or failed (RestoreFailed, with the billing error). BillingManager
 * publishes it through productFlow; null means no restore was asked for.
 */
package unnamed;

public class ProductInfo extends j52 {
    public static final ProductInfo CHECKING = new ProductInfo("Checking");
    public static final ProductInfo RESTORED = new ProductInfo("Restored");
    public static final ProductInfo PENDING = new ProductInfo("Pending");
    public static final ProductInfo NOTHING = new ProductInfo("Nothing");

    public final String name;

    protected ProductInfo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
