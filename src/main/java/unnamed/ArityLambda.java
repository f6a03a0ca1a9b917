/*
 * Kotlin's FunctionBase: a function value that reports its own arity.
 */
package unnamed;

public interface ArityLambda extends LambdaMarker {
    int getArity();
}
