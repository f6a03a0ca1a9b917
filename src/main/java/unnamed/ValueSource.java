/*
 * A ModifierNode that also exposes one value through getValue.
 */
package unnamed;

public interface ValueSource extends ModifierNode {
    Object getValue();
}
