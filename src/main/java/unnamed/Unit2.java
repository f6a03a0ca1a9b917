/*
 * Kotlin's Unit under the name some lambda classes return it: INSTANCE is the one Unit.
 */
package unnamed;

public interface Unit2 {
    Unit INSTANCE = Unit.INSTANCE;
}
