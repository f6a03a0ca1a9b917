/*
 * The outcome of a create operation (CreatedName: the name it was created under).
 */
package unnamed;

public interface CreateOutcome {
}
