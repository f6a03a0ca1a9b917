/*
 * One product of a purchase flow: its details (a) and the offer token to buy it with, taken from
 * the builder BillingManager filled (state = details, holder = offer token).
 */
package unnamed;

public final class ProductParams {
    public final ProductDetails a;
    public final String offerToken;

    public ProductParams(AppStateHelper builder) {
        this.a = (ProductDetails) builder.state;
        this.offerToken = (String) builder.holder;
    }
}
