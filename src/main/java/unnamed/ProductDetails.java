/*
 * A product as the store's billing service describes it: its JSON (b), id, type, title and its
 * one-time purchase offer (getOffer/a; null when the product has no price).
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    public final String json;
    public final JSONObject b;
    public final String productId;
    public final String productType;
    public final String title;

    public ProductDetails(String json) throws JSONException {
        this.json = json;
        this.b = new JSONObject(json);
        this.productId = this.b.optString("productId");
        this.productType = this.b.optString("type");
        this.title = this.b.optString("title");
        if (this.productId.isEmpty()) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
    }

    /** The one-time purchase offer, or null. Older answers carry the price at the top level. */
    public OfferDetails getOffer() {
        JSONObject offer = this.b.optJSONObject("oneTimePurchaseOfferDetails");
        if (offer != null) {
            return new OfferDetails(offer);
        }
        if (this.b.has("price")) {
            return new OfferDetails(this.b);
        }
        return null;
    }

    public OfferDetails a() {
        return getOffer();
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + this.json + "', productId='" + this.productId + "', productType='" + this.productType + "', title='" + this.title + "'}";
    }
}
