/*
 * An NTFS store answer with no value: the operation succeeded (CommonHelpers.toExprNode maps it to
 * NullExpr). A single instance, matched by equality.
 */
package unnamed;

public final class NullLiteral implements ExprSource {
    public static final NullLiteral INSTANCE = new NullLiteral();

    private NullLiteral() {
    }

    @Override
    public String toString() {
        return "Ok";
    }
}
