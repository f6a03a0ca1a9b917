/*
 * Kotlin's Function marker (kotlin.Function) as isParcelableValue tests it: a function value, which
 * cannot be saved to a Bundle even when it is Serializable. LambdaMarker (the Kotlin lambda
 * marker) extends it.
 */
package unnamed;

public interface Handle {
}
