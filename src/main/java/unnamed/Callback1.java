/*
 * A function of one argument (Kotlin's Function1) under this name: Function1 (invoke).
 */
package unnamed;

public interface Callback1 extends Function1 {
}
