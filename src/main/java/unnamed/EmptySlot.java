/*
 * Type of the composer's empty-slot marker (Composer.Empty) as some screens declare it.
 */
package unnamed;

public interface EmptySlot {
}
