/*
 * An immutable list (Guava's ImmutableList) under its letter name: b(dst) copies the elements into
 * dst from index 0 and returns how many it copied; changes are refused (AbstractList).
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class h33 extends AbstractList implements RandomAccess {
    public int b(Object[] dst) {
        int n = size();
        for (int i = 0; i < n; i++) {
            dst[i] = get(i);
        }
        return n;
    }
}
