/*
 * One purchase as the store's billing service reports it: its JSON (originalJson, also read as c)
 * and signature. getProducts/a list the product ids it covers; purchaseState 4 means pending.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public final String json;
    public final String signature;
    public final JSONObject originalJson;
    /** originalJson under the name BillingManager reads it by. */
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.originalJson = new JSONObject(json);
        this.c = this.originalJson;
    }

    /** The product ids: the productIds array, or the single productId of older answers. */
    public List<String> getProducts() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = this.originalJson.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (this.originalJson.has("productId")) {
            products.add(this.originalJson.optString("productId"));
        }
        return products;
    }

    public List<String> a() {
        return getProducts();
    }

    public String getPurchaseToken() {
        return this.originalJson.optString("token", this.originalJson.optString("purchaseToken"));
    }

    public boolean isAcknowledged() {
        return this.originalJson.optBoolean("acknowledged", true);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) other;
        return this.json.equals(purchase.json) && java.util.Objects.equals(this.signature, purchase.signature);
    }

    @Override
    public int hashCode() {
        return this.json.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + this.json;
    }
}
