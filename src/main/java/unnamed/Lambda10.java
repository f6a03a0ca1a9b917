/*
 * A function of 10 arguments (Kotlin's Function10), as the arity check of ViewUtils tests for it.
 */
package unnamed;

public interface Lambda10 extends LambdaMarker {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10);
}
