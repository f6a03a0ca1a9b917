/*
 * A value that reports the id of its type (getTypeId).
 */
package unnamed;

public interface TypedExpression {
    int getTypeId();
}
