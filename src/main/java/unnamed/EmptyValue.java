/*
 * The composer's empty-slot marker under the type name ComposeScreenLambda gives it: ck (the one
 * Composer.Empty object) implements it.
 */
package unnamed;

public interface EmptyValue {
}
