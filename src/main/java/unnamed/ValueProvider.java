/*
 * A function of no arguments that gives a value (Kotlin's () -> T as some files hold it):
 * provide() computes it.
 */
package unnamed;

public interface ValueProvider {
    Object provide();
}
