/*
 * Kind 1: the search comparison with an equal record counted as above, so a walk down the tree
 * follows the last record strictly below and reaches the leaf where the equal records begin.
 */
package unnamed;

public final class LeafSeek implements Action2 {
    public final int kind;
    public final Action2 comparison;

    public LeafSeek(int kind, Action2 comparison) {
        this.kind = kind;
        this.comparison = comparison;
    }

    @Override
    public Object compare(Object record, Object unused) {
        int c = ((Number) this.comparison.compare(record, unused)).intValue();
        return Integer.valueOf(this.kind == 1 && c == 0 ? 1 : c);
    }
}
