/*
 * One product of a product query: its id (a) and type (b).
 */
package unnamed;

public final class QueryProduct {
    public final String a;
    public final String b;

    public QueryProduct(ProductBuilder builder) {
        this.a = (String) builder.g;
        this.b = builder.h;
        if (this.a == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (this.b == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
    }
}
