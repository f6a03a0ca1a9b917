/*
 * A comparator built from selectors (Kotlin's compareBy(vararg selectors), kind 0) under its
 * letter name: two values compare by the first selector whose results differ, each result
 * compared with nulls first.
 */
package unnamed;

import java.util.Comparator;

public final class iu implements Comparator {
    public final int kind;
    public final kr0[] selectors;

    public iu(int kind, kr0[] selectors) {
        this.kind = kind;
        this.selectors = selectors;
    }

    @Override
    public int compare(Object a, Object b) {
        for (kr0 selector : this.selectors) {
            int result = ChecksumUtils.compareNullable((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
