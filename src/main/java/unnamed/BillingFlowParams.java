/*
 * What a purchase flow is launched with: the products (d, ProductParams), whether the first
 * product names its package (b), the subscription update settings (c) and old purchases being
 * replaced (a, empty for one-time products).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public ArrayList a;
    public boolean b;
    public Object c;
    public List d;
}
