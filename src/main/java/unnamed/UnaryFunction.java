/*
 * A function of one argument under another name: a Function1.
 */
package unnamed;

public interface UnaryFunction<P, R> extends kr0<P, R> {
}
