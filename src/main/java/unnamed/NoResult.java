/*
 * The value of a callback that returns nothing (Kotlin's Unit) under the name the unlock dialog's
 * callback uses.
 */
package unnamed;

public interface NoResult {
    Unit INSTANCE = Unit.INSTANCE;
}
