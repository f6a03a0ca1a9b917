/*
 * Modifier node contract whose default value is EqualityPolicy.w unless an implementer overrides
 * getDefaultValue.
 */
package unnamed;

public interface DefaultProvider extends ModifierNode {
    default EqualityPolicy getDefaultValue() {
        return EqualityPolicy.w;
    }
}
