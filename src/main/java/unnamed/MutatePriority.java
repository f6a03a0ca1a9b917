/*
 * Compose's MutatePriority: MutationPriority (Default, UserInput,
 * PreventUserInput) is the enum and implements it; a mutation of equal or higher priority
 * cancels the running one.
 */
package unnamed;

public interface MutatePriority {
    int ordinal();
}
