/*
 * Compose's MutatePriority under its letter name: MutationPriority (Default, UserInput,
 * PreventUserInput) is the enum and implements it; a mutation of equal or higher priority
 * cancels the running one.
 */
package unnamed;

public interface qi1 {
    int ordinal();
}
