/*
 * Kotlin's KFunction: the marker of a callable function reference (MethodReference is one).
 */
package unnamed;

public interface CallableFunction {
}
