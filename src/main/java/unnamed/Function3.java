/*
 * A function of three arguments (Kotlin's Function3) under this name: Cancellable (invoke).
 */
package unnamed;

public interface Function3 extends Cancellable {
}
