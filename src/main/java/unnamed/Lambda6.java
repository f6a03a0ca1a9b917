/*
 * A function of 6 arguments (Kotlin's Function6), as the arity check of ViewUtils tests for it.
 */
package unnamed;

public interface Lambda6 extends LambdaMarker {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
