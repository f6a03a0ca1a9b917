/*
 * A function of one argument written as a Java lambda: a Transform whose invoke is the lambda's
 * body (the other names of Transform reach it).
 */
package unnamed;

@FunctionalInterface
public interface TransformLambda<P, R> extends Transform<P, R> {
    @Override
    R invoke(P arg);
}
