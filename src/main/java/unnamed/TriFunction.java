/*
 * A composed-modifier factory (Kotlin's Function3 of modifier, composer and changed flags, as
 * Modifier.composed takes it): a pr0, whose invoke the factory implements.
 */
package unnamed;

public interface TriFunction extends pr0 {
}
