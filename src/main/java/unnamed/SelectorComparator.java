/*
 * Orders items by the name a KeySelector picks, as NTFS collates file names: UTF-16 units
 * compared after upper-casing (the folding the formatter's $UpCase table holds), shorter name
 * first on a tie. kind is the selector's kind, kept for identity.
 */
package unnamed;

import java.util.Comparator;

public final class SelectorComparator implements Comparator {
    public final int kind;
    public final KeySelector selector;

    public SelectorComparator(int kind, KeySelector selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public int compare(Object a, Object b) {
        return compareNames(selector.select(a), selector.select(b));
    }

    static int compareNames(String a, String b) {
        int n = Math.min(a.length(), b.length());
        for (int i = 0; i < n; i++) {
            char x = Character.toUpperCase(a.charAt(i));
            char y = Character.toUpperCase(b.charAt(i));
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    }
}
