/*
 * Builder of one product of a product query: g = product id, h = product type ("inapp").
 */
package unnamed;

public final class ProductBuilder {
    public Object g;
    public String h;
}
