/*
 * A function of 5 arguments (Kotlin's Function5), as the arity check of ViewUtils tests for it.
 */
package unnamed;

public interface Lambda5 extends LambdaMarker {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
