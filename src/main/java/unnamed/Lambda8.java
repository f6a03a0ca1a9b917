/*
 * A function of 8 arguments (Kotlin's Function8), as the arity check of ViewUtils tests for it.
 */
package unnamed;

public interface Lambda8 extends LambdaMarker {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8);
}
