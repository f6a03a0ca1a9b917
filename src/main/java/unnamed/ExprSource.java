/*
 * A value an NTFS query answers with (the literal or outcome types CommonHelpers.toExprNode turns
 * into expression nodes, and CreatedState): a marker type.
 */
package unnamed;

public interface ExprSource {
}
