/*
 * A function of 4 arguments (Kotlin's Function4), as the arity check of ViewUtils tests for it.
 */
package unnamed;

public interface Lambda4 extends LambdaMarker {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
