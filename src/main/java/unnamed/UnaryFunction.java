/*
 * A function of one argument under another name: a Function1.
 */
package unnamed;

public interface UnaryFunction<P, R> extends Function1<P, R> {
}
