/*
 * The outcome of a volume store operation that created an entry: id is its "record:sequence" text.
 */
package unnamed;

public final class IdExpr implements ExprNode {
    public final String id;

    public IdExpr(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IdExpr && ((IdExpr) other).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "Created(" + this.id + ")";
    }
}
