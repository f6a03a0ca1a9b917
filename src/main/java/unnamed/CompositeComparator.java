package unnamed;

import java.util.Comparator;

/**
 * Comparator whose behaviour depends on kind. Kind 0 treats delegate as an array of key selectors
 * and compares by them in order. Every other kind calls delegate as a two-argument function and
 * returns its numeric result as an int.
 */
public final class CompositeComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public CompositeComparator(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int intKind = this.kind;
        Object delegate = this.delegate;

        switch (intKind) {
            case 0:
                // The first selector that yields unequal keys decides the result. For example,
                // keys (2, "b") against (2, "a") tie on the first selector and are decided by the
                // second. An empty selector array makes every pair compare equal.
                for (Transform selector : (Transform[]) delegate) {
                    int compareNullable = ChecksumUtils.compareNullable((Comparable) selector.apply(first), (Comparable) selector.apply(second));
                    if (compareNullable != 0) {
                        return compareNullable;
                    }
                }
                return 0;
            case 1:
                return ((Number) ((ComparatorFunction) delegate).invoke(first, second)).intValue();
            default:
                return ((Number) ((ComparatorFunction) delegate).invoke(first, second)).intValue();
        }
    }
}
