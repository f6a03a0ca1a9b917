/*
 * A function of 3 arguments (Kotlin's Function3), as the arity check of ViewUtils tests for it.
 */
package unnamed;

public interface Lambda3 extends LambdaMarker {
    Object invoke(Object p1, Object p2, Object p3);
}
