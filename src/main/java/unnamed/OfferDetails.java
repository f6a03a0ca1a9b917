/*
 * The one-time purchase offer of a product: its formatted price, price in micros, currency and
 * offer token (b, passed back when the purchase flow is launched).
 */
package unnamed;

import org.json.JSONObject;

public final class OfferDetails {
    public final String price;
    public final long priceAmountMicros;
    public final String currencyCode;
    /** The offer token; null when the answer carried none. */
    public final String b;

    public OfferDetails(JSONObject json) {
        this.price = json.optString("formattedPrice", json.optString("price"));
        this.priceAmountMicros = json.optLong("priceAmountMicros", json.optLong("price_amount_micros"));
        this.currencyCode = json.optString("priceCurrencyCode", json.optString("price_currency_code"));
        String token = json.optString("offerIdToken", json.optString("offerToken"));
        this.b = token.isEmpty() ? null : token;
    }
}
