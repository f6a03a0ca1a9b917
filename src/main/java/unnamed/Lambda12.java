/*
 * A function of 12 arguments (Kotlin's Function12), as the arity check of ViewUtils tests for it.
 */
package unnamed;

public interface Lambda12 extends LambdaMarker {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12);
}
