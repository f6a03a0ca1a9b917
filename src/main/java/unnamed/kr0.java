/*
 * A function of one argument (Kotlin's Function1) under its letter name: a Function1, called as
 * i(arg). Implementations override i (or any other name of Function1's cycle). Not generic, since
 * the Kotlin callers name it without type arguments.
 */
package unnamed;

public interface kr0 extends Function1<Object, Object> {
}
