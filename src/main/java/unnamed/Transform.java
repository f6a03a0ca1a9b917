/*
 * A function of one argument under the name most implementations use: a UnaryFunction and a
 * Function1, so a Transform goes wherever either is taken.
 */
package unnamed;

public interface Transform<P, R> extends UnaryFunction<P, R> {
}
