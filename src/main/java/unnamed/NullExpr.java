/*
 * The successful outcome of a volume store operation that returns no value; a single instance.
 */
package unnamed;

public final class NullExpr implements ExprNode {
    public static final NullExpr INSTANCE = new NullExpr();

    private NullExpr() {
    }

    @Override
    public String toString() {
        return "Ok";
    }
}
