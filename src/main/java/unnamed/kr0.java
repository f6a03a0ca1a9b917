/*
 * A function of one argument (Kotlin's Function1) under its letter name: a Function1, called as
 * i(arg). Implementations override i (or any other name of Function1's cycle). UnaryFunction (and
 * so Transform) extends it, so those go wherever a kr0 is taken.
 */
package unnamed;

public interface kr0<P, R> extends Function1<P, R> {
}
