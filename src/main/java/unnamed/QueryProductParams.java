/*
 * A product query: the products (a, QueryProduct) whose details are asked for.
 */
package unnamed;

import java.util.List;

public final class QueryProductParams {
    public List a;
}
