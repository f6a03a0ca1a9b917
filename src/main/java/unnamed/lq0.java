/*
 * FsPolicy under its letter name (its base class): d is the list of conversion targets offered,
 * a(target, allowPaid) whether the policy converts to target (FsPolicy.canConvert).
 */
package unnamed;

import java.util.List;

public abstract class lq0 {
    public final List d;

    protected lq0(List converts) {
        this.d = converts;
    }

    public abstract boolean a(ConvertMode format, boolean allowPaid);
}
