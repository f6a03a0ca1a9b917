/*
 * The outcome of an ext move: the empty stream outcome.
 */
package unnamed;

public interface RenameResult extends StreamOutcome {
    EmptyStreamOutcome INSTANCE = EmptyStreamOutcome.INSTANCE;
}
