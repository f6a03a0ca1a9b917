/*
 * The outcome of a volume store operation that returns no value: NullExpr is success; the other
 * outcomes carry an error or a failure.
 */
package unnamed;

public interface ExprNode {
}
