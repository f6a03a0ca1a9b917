/*
 * The outcome of a volume store operation that finished without doing all it was asked: count is
 * how many of the entries it could not handle (a batch delete that left entries behind).
 */
package unnamed;

public final class IntExpr implements ExprNode {
    public final int count;

    public IntExpr(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntExpr && ((IntExpr) other).count == this.count;
    }

    @Override
    public int hashCode() {
        return this.count;
    }

    @Override
    public String toString() {
        return "Partial(" + this.count + ")";
    }
}
