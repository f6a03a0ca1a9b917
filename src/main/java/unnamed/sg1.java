/*
 * The measure policy of a layout with several content lambdas (MultiContentMeasurePolicy's
 * adapter) under its letter name, here over the flow row's policy: the children of all the
 * contents, in order, are measured and placed by it.
 */
package unnamed;

import java.util.List;

public final class sg1 implements td1 {
    public final kn0 policy;

    public sg1(kn0 policy) {
        this.policy = policy;
    }

    @Override
    public Object measure(TextMeasurer scope, List measurables, long constraints) {
        return this.policy.measure(scope, measurables, constraints);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof sg1 && ((sg1) other).policy.equals(this.policy);
    }

    @Override
    public int hashCode() {
        return this.policy.hashCode();
    }
}
