/*
 * An animation vector (Compose's AnimationVector) as a type name: ma, the letter interface of the
 * vectors (ValueVector ...), extends it.
 */
package unnamed;

public interface VectorValue {
}
